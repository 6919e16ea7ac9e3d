package app.di.providers2;

import app.deliveryslot.DeliverySlotApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliverySlotApiProvider implements Factory<DeliverySlotApi> {
  /**
   * The DeliverySlotApi is produced by the module's provideLocationApiV2 from retrofit, then
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static DeliverySlotApi provideDeliverySlotApi(LandingPageModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationApiV2(retrofit));
  }
}
