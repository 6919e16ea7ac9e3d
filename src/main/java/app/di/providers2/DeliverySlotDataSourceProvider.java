package app.di.providers2;

import app.deliveryslot.DeliverySlotApi;
import app.deliveryslot.DeliverySlotDataSource;
import app.referral.api.DeliveryInfoApi;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliverySlotDataSourceProvider implements Factory<DeliverySlotDataSource> {
  /**
   * Argument order matters: provideLocationRepository takes deliveryInfoApi first, then the slot
   * API named locationApi, then prefs.
   */
  public static DeliverySlotDataSource provideDeliverySlotDataSource(LandingPageModule instance,
      DeliveryInfoApi deliveryInfoApi, DeliverySlotApi locationApi,
      BaseSharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(deliveryInfoApi, locationApi, prefs));
  }
}
