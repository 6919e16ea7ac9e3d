package app.di15;

import android.content.Context;

import shipment.analytics.ShipmentViewTracker;

import zn0.d_2;
import zn0.g_2;

/**
 * Static method only; ShipmentViewTracker comes from provideSessionStore(context).
 */
public final class PreferencesFactory implements d_2<ShipmentViewTracker> {
  public static ShipmentViewTracker providePreferences(AppProvidersModule instance,
      Context context) {
    return g_2.f(instance.provideSessionStore(context));
  }
}
