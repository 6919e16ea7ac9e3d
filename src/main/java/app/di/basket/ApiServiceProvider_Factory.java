/*
 * Supplies BasketApi instances for dependency injection. get fetches a Retrofit from its provider
 * and passes it to BasketModule.provideBasketApi, and checkNotNullFromProvides throws if that
 * returns null. The static create and provideApiService let callers build or call this without
 * holding a factory.
 */
package app.di.basket;

import javax.inject.Provider;

import app.fendemex.api.BasketApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceProvider_Factory implements Factory<BasketApi> {
  private final BasketModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider_Factory(BasketModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BasketApi get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceProvider_Factory create(BasketModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider_Factory(module, retrofitProvider);
  }

  public static BasketApi provideApiService(BasketModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketApi(retrofit));
  }
}
