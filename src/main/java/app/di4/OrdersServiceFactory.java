/*
 * Dagger factory for CardApi: get() resolves Retrofit and CoreServicesModule.provideCardApi builds
 * the API, matching the CardApi provider WishlistManagerFactory takes.
 */
package app.di4;

import app.network.api.CardApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersServiceFactory implements Factory<CardApi> {
  private final CoreServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrdersServiceFactory(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardApi get() {
    // No result is cached; Retrofit and the module are consulted on every call.
    return provideService(module, retrofitProvider.get());
  }

  public static OrdersServiceFactory create(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrdersServiceFactory(module, retrofitProvider);
  }

  public static CardApi provideService(CoreServicesModule module, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCardApi(retrofit));
  }
}
