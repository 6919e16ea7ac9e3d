/*
 * Supplies a CartQueryApi to Dagger: each get() requests a Retrofit and lets
 * CartModule2.provideCartRemoteApi create the interface proxy, then null-checks the result.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import cart.api.CartQueryApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartRemoteServiceFactory implements Factory<CartQueryApi> {
  private final CartModule2 module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public CartRemoteServiceFactory(CartModule2 module,
      Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CartQueryApi get() {
    return provideCartRemoteApi(module, retrofitBuilderProvider.get());
  }

  // Stores the arguments only; the Retrofit is fetched when get() runs.
  public static CartRemoteServiceFactory create(CartModule2 module,
      Provider<Retrofit> retrofitBuilderProvider) {
    return new CartRemoteServiceFactory(module, retrofitBuilderProvider);
  }

  public static CartQueryApi provideCartRemoteApi(CartModule2 instance, Retrofit retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartRemoteApi(retrofitBuilder));
  }
}
