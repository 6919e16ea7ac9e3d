/*
 * Supplies AddressApi2 proxies. get() takes a Retrofit from the provider and passes it to
 * provideOrderApi, which calls ServiceModule.createOrderApi and null-checks the result. create and
 * the constructor build the same factory.
 */
package app.di12;

import javax.inject.Provider;

import app.remote.api.AddressApi2;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderApiFactory implements Factory<AddressApi2> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OrderApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderApiFactory(module, retrofitProvider);
  }

  /**
   * createOrderApi returns a Retrofit proxy for AddressApi2. The result passes
   * Preconditions.checkNotNull before it is returned.
   */
  public static AddressApi2 provideOrderApi(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.createOrderApi(retrofit));
  }

  @Override
  public AddressApi2 get() {
    // The Retrofit is looked up on each call, and this factory keeps no service of its own.
    return provideOrderApi(module, retrofitProvider.get());
  }
}
