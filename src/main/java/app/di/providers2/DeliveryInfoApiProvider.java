package app.di.providers2;

import app.referral.api.DeliveryInfoApi;
import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

public final class DeliveryInfoApiProvider implements d_2<DeliveryInfoApi> {
  public static DeliveryInfoApi provideDeliveryInfoApi(LandingPageModule instance, Retrofit retrofit) {
    // The DeliveryInfoApi is produced by provideLocationApiV1, the V1 counterpart of
    // DeliverySlotApiProvider's call.
    return g_2.f(instance.provideLocationApiV1(retrofit));
  }
}
