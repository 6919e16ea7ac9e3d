package app.di15;

import android.content.Context;

import postorder.returns.analytics.ShipmentTracker;

import zn0.d_2;
import zn0.g_2;

/**
 * Static method only; ShipmentTracker comes from provideWishlistStore(context).
 */
public final class ConfigDatabaseFactory implements d_2<ShipmentTracker> {
  public static ShipmentTracker provideConfigDatabase(AppProvidersModule instance, Context context) {
    return g_2.f(instance.provideWishlistStore(context));
  }
}
