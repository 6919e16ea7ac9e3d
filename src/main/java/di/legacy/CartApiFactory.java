/*
 * Dagger factory for a CartApi. create or the constructor stores a LegacyApiModule and a Retrofit
 * provider. get resolves the Retrofit and calls the static provideCartApi, which asks the module's
 * provideLegacyApi for the API and null-checks it.
 */
package di.legacy;

import app.cart4.CartApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartApiFactory implements Factory<CartApi> {
  private final LegacyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartApiFactory(LegacyApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CartApiFactory create(LegacyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CartApiFactory(module, retrofitProvider);
  }

  public static CartApi provideCartApi(LegacyApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyApi(retrofit));
  }

  @Override
  public CartApi get() {
    return provideCartApi(module, retrofitProvider.get());
  }
}
