/*
 * Supplies a CmsApi to Dagger: each get() requests a Retrofit and passes it to
 * CartModule2.provideCheckoutApi, which creates the interface with Retrofit.create.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.api.CmsApi;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartCheckoutServiceFactory implements Factory<CmsApi> {
  private final CartModule2 module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public CartCheckoutServiceFactory(CartModule2 module,
      Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CmsApi get() {
    return provideCheckoutApi(module, retrofitBuilderProvider.get());
  }

  public static CmsApi provideCheckoutApi(CartModule2 instance, Retrofit retrofitBuilder) {
    // A null result throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutApi(retrofitBuilder));
  }
}
