package app.di.providers2;

import app.referral.api.DeliveryInfoApi;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class DeliveryInfoApiProvider {
  public static DeliveryInfoApi provideDeliveryInfoApi(LandingPageModule instance, Retrofit retrofit) {
    // The DeliveryInfoApi is produced by the module's provideDeliveryInfoApi, the counterpart of
    // DeliverySlotApiProvider's call.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryInfoApi(retrofit));
  }
}
