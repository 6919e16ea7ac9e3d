/*
 * Supplies an AddToCartApi to Dagger by passing a requested Retrofit to
 * CartModule.createRichRelevanceApi and rejecting a null result.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.tracking.api.AddToCartApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartServiceFactory implements Factory<AddToCartApi> {
  private final CartModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public CartServiceFactory(CartModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AddToCartApi get() {
    return provideCartService(module, retrofitBuilderProvider.get());
  }

  public static AddToCartApi provideCartService(CartModule instance, Retrofit retrofitBuilder) {
    // DaggerCartComponent calls this static method directly with appComponent.rxRetrofit() rather
    // than going through get().
    return Preconditions.checkNotNullFromProvides(instance.createRichRelevanceApi(retrofitBuilder));
  }
}
