package app.cart5;

import cart.api.CartMutationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a CartMutationApi from the Retrofit that cartServiceProvider gives. Each get() reads that
 * provider again and keeps nothing.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartApiFactory implements zn0.d_2<CartMutationApi> {
  private final CartModule module;

  private final Provider<Retrofit> cartServiceProvider;

  public CartApiFactory(CartModule module, Provider<Retrofit> cartServiceProvider) {
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public CartMutationApi get() {
    return provideCartApi(module, cartServiceProvider.get());
  }

  public static CartMutationApi provideCartApi(CartModule instance, Retrofit cartService) {
    return zn0.g_2.f(instance.createCartApi(cartService));
  }
}
