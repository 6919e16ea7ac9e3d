package app.di.providers2;

import app.deliveryslot.DeliverySlotApi;
import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

public final class DeliverySlotApiProvider implements d_2<DeliverySlotApi> {
  /**
   * The DeliverySlotApi is produced by the module's provideLocationApiV2 from retrofit, then
   * passed through g_2.f.
   */
  public static DeliverySlotApi provideDeliverySlotApi(LandingPageModule instance, Retrofit retrofit) {
    return g_2.f(instance.provideLocationApiV2(retrofit));
  }
}
