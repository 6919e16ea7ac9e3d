/*
 * Supplies a CartRxApi to Dagger by passing a newly requested Retrofit to
 * CartModule2.provideCartApi, which builds the interface with Retrofit.create.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import cart.api.CartRxApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartApiServiceFactory implements Factory<CartRxApi> {
  private final CartModule2 module;

  private final Provider<Retrofit> cartServiceProvider;

  public CartApiServiceFactory(CartModule2 module, Provider<Retrofit> cartServiceProvider) {
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public CartRxApi get() {
    return provideCartApi(module, cartServiceProvider.get());
  }

  // Static alternative to the constructor that only stores the arguments, so no Retrofit is
  // requested until get() runs.
  public static CartApiServiceFactory create(CartModule2 module,
      Provider<Retrofit> cartServiceProvider) {
    return new CartApiServiceFactory(module, cartServiceProvider);
  }

  public static CartRxApi provideCartApi(CartModule2 instance, Retrofit cartService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartApi(cartService));
  }
}
