package app.di15;

import app.postorder.remote.OrderApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

/**
 * Supplies OrderApiService from AppProvidersModule.provideReturnsService, reading Retrofit from
 * its provider on each get().
 */
public final class OrderApiFactory implements d_2<OrderApiService> {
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
   * Static form of get(), taking an already resolved Retrofit.
   */
  public static OrderApiService provideOrderApi(AppProvidersModule instance, Retrofit retrofit) {
    return g_2.f(instance.provideReturnsService(retrofit));
  }
}
