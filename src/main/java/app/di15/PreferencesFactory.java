package app.di15;

import android.content.Context;

import shipment.analytics.ShipmentViewTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static method only; ShipmentViewTracker comes from provideSessionStore(context).
 */
public final class PreferencesFactory implements Factory<ShipmentViewTracker> {
  public static ShipmentViewTracker providePreferences(AppProvidersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(context));
  }
}
