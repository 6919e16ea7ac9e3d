/*
 * Supplies a LoyaltyPointApi to Dagger: get() requests a Retrofit and passes it to
 * CartModule2.provideOrderApi, which builds the interface with Retrofit.create; a null result
 * throws.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import loyalty.api.LoyaltyPointApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutApiFactory implements Factory<LoyaltyPointApi> {
  private final CartModule2 module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public CheckoutApiFactory(CartModule2 module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LoyaltyPointApi get() {
    return provideOrderApi(module, retrofitBuilderProvider.get());
  }

  // Only stores the arguments; no Retrofit is requested until get().
  public static CheckoutApiFactory create(CartModule2 module,
      Provider<Retrofit> retrofitBuilderProvider) {
    return new CheckoutApiFactory(module, retrofitBuilderProvider);
  }

  public static LoyaltyPointApi provideOrderApi(CartModule2 instance, Retrofit retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderApi(retrofitBuilder));
  }
}
