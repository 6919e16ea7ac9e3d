package app.di.providers2;

import app.deliveryslot.DeliverySlotApi;
import app.deliveryslot.DeliverySlotDataSource;
import app.referral.api.DeliveryInfoApi;

import com.cysanex.base.utils.BaseSharedPreferences;

import zn0.d_2;
import zn0.g_2;

public final class DeliverySlotDataSourceProvider implements d_2<DeliverySlotDataSource> {
  /**
   * Argument order matters: provideLocationRepository takes deliveryInfoApi first, then the slot
   * API named locationApi, then prefs.
   */
  public static DeliverySlotDataSource provideDeliverySlotDataSource(LandingPageModule instance,
      DeliveryInfoApi deliveryInfoApi, DeliverySlotApi locationApi,
      BaseSharedPreferences prefs) {
    return g_2.f(instance.provideLocationRepository(deliveryInfoApi, locationApi, prefs));
  }
}
