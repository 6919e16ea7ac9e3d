/*
 * Dagger factory for CheckoutApi: get() resolves Retrofit and BasketModule.provideBasketApi builds
 * the API, which fits the CheckoutApi provider UserRepositoryFactory takes.
 */
package app.di4;

import app.network.api.CheckoutApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthServiceFactory implements Factory<CheckoutApi> {
  private final BasketModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthServiceFactory(BasketModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutApi get() {
    // No caching: each call resolves Retrofit and calls the module again.
    return provideService(module, retrofitProvider.get());
  }

  public static AuthServiceFactory create(BasketModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthServiceFactory(module, retrofitProvider);
  }

  public static CheckoutApi provideService(BasketModule module, Retrofit retrofit) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBasketApi(retrofit));
  }
}
