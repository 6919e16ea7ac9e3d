/*
 * Supplies a CartExpressApi to Dagger: each get() requests a Retrofit and passes it to
 * CartModule2.provideOrderRemoteApi, which creates the interface with Retrofit.create; a null
 * result throws.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import cart.api.CartExpressApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderServiceFactory implements Factory<CartExpressApi> {
  private final CartModule2 module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public OrderServiceFactory(CartModule2 module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CartExpressApi get() {
    return provideOrderRemoteApi(module, retrofitBuilderProvider.get());
  }

  // Stores the arguments only; the Retrofit is requested when get() runs.
  public static OrderServiceFactory create(CartModule2 module,
      Provider<Retrofit> retrofitBuilderProvider) {
    return new OrderServiceFactory(module, retrofitBuilderProvider);
  }

  public static CartExpressApi provideOrderRemoteApi(CartModule2 instance, Retrofit retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderRemoteApi(retrofitBuilder));
  }
}
