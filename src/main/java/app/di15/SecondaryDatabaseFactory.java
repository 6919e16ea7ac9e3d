package app.di15;

import android.content.Context;

import postorder.returns.analytics.OrderTracker;

import zn0.d_2;
import zn0.g_2;

/**
 * Static method only; OrderTracker comes from provideRecentStore(context).
 */
public final class SecondaryDatabaseFactory implements d_2<OrderTracker> {
  public static OrderTracker provideSecondaryDatabase(AppProvidersModule instance,
      Context context) {
    return g_2.f(instance.provideRecentStore(context));
  }
}
