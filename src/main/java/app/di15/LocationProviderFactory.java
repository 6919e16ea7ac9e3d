/*
 * Applies Dagger's null check to MiscModule.provideReturnsAnalytics. Callers supply the module and
 * a Context, and they get NullPointerException if the module returns null.
 */
package app.di15;

import android.content.Context;

import app.returns.analytics.ReturnsAnalytics;

import dagger.internal.Preconditions;

/**
 * Static method only; ReturnsAnalytics comes from MiscModule.provideReturnsAnalytics(context).
 */
public final class LocationProviderFactory {

  public static ReturnsAnalytics provideReturnsAnalytics(MiscModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReturnsAnalytics(context));
  }
}
