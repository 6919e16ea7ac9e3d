/*
 * Has no instance or get(). Callers supply the module and a Context, and a null ReturnTracker from
 * the module throws NullPointerException.
 */
package app.di15;

import android.content.Context;

import postorder.returns.analytics.ReturnTracker;

import dagger.internal.Preconditions;

/**
 * Static method only; ReturnTracker comes from provideReturnTracker(context).
 */
public final class PrimaryDatabaseFactory {
  public static ReturnTracker provideReturnTracker(AppProvidersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReturnTracker(context));
  }
}
