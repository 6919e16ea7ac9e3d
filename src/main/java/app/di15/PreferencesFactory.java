/*
 * Has no instance or get(). Callers pass the module and a Context, and a null ShipmentViewTracker
 * from the module raises NullPointerException.
 */
package app.di15;

import android.content.Context;

import shipment.analytics.ShipmentViewTracker;

import dagger.internal.Preconditions;

/**
 * Static method only; ShipmentViewTracker comes from provideShipmentViewTracker(context).
 */
public final class PreferencesFactory {
  public static ShipmentViewTracker provideShipmentViewTracker(AppProvidersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideShipmentViewTracker(context));
  }
}
