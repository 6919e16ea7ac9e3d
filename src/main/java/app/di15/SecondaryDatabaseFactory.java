/*
 * Has no instance or get(). Callers give the module and a Context, and a null OrderTracker from
 * the module raises NullPointerException.
 */
package app.di15;

import android.content.Context;

import postorder.returns.analytics.OrderTracker;

import dagger.internal.Preconditions;

/**
 * Static method only; OrderTracker comes from provideOrderTracker(context).
 */
public final class SecondaryDatabaseFactory {
  public static OrderTracker provideOrderTracker(AppProvidersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderTracker(context));
  }
}
