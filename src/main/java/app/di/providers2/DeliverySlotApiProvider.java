/*
 * Dagger factory that yields a DeliverySlotApi. create stores the module and a Retrofit provider,
 * and each get takes a Retrofit from that provider and passes it through the static
 * provideDeliverySlotApi. The static method can also be called directly when a Retrofit is already
 * at hand.
 */
package app.di.providers2;

import app.deliveryslot.DeliverySlotApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliverySlotApiProvider implements Factory<DeliverySlotApi> {
  private final LandingPageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeliverySlotApiProvider(LandingPageModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliverySlotApi get() {
    // Retrofit is fetched on each get rather than in the constructor, so building the factory does
    // not build a Retrofit.
    return provideDeliverySlotApi(module, retrofitProvider.get());
  }

  public static DeliverySlotApiProvider create(LandingPageModule module, Provider<Retrofit> retrofitProvider) {
    return new DeliverySlotApiProvider(module, retrofitProvider);
  }

  /**
   * The DeliverySlotApi is produced by the module's provideDeliverySlotApi from retrofit, then
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static DeliverySlotApi provideDeliverySlotApi(LandingPageModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliverySlotApi(retrofit));
  }
}
