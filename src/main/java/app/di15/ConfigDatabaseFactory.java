/*
 * Has no instance or get(). Callers pass the module and a Context themselves, and a null tracker
 * from the module raises NullPointerException.
 */
package app.di15;

import android.content.Context;

import postorder.returns.analytics.ShipmentTracker;

import dagger.internal.Preconditions;

/**
 * Static method only; ShipmentTracker comes from provideShipmentTracker(context).
 */
public final class ConfigDatabaseFactory {
  public static ShipmentTracker provideShipmentTracker(AppProvidersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideShipmentTracker(context));
  }
}
