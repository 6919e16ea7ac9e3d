/*
 * Creates an OrderApiService from Retrofit for Dagger. get() resolves Retrofit and hands it, with
 * the module, to provideOrderApi, which calls provideOrderApiService and checks the result.
 * create() builds the factory from the module and the provider.
 */
package app.di15;

import app.postorder.remote.OrderApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrderApiService from AppProvidersModule.provideOrderApiService, reading Retrofit from
 * its provider on each get().
 */
public final class OrderApiFactory implements Factory<OrderApiService> {
  private final AppProvidersModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderApiFactory(AppProvidersModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApiService get() {
    return provideOrderApi(module, retrofitProvider.get());
  }

  public static OrderApiFactory create(AppProvidersModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderApiFactory(module, retrofitProvider);
  }

  /**
   * The static method is named provideOrderApi, but it delegates to the module's
   * provideOrderApiService. A null service throws NullPointerException.
   */
  public static OrderApiService provideOrderApi(AppProvidersModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderApiService(retrofit));
  }
}
