/*
 * Supplies a CartMutationApi to Dagger: get() pulls a Retrofit from the provider and hands it,
 * with the module, to the static provideCartApi, which delegates to CartModule.createCartApi.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import cart.api.CartMutationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartApiFactory implements Factory<CartMutationApi> {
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
    // checkNotNullFromProvides throws rather than let a null from createCartApi reach the graph.
    return Preconditions.checkNotNullFromProvides(instance.createCartApi(cartService));
  }
}
