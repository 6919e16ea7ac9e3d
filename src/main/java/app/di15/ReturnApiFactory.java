package app.di15;

import app.network.orders.ReturnsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

/**
 * Supplies ReturnsApi from AppProvidersModule.provideOrdersService, reading Retrofit from its
 * provider on each get().
 */
public final class ReturnApiFactory implements d_2<ReturnsApi> {
  private final AppProvidersModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReturnApiFactory(AppProvidersModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReturnsApi get() {
    return provideReturnApi(module, retrofitProvider.get());
  }

  public static ReturnApiFactory create(AppProvidersModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReturnApiFactory(module, retrofitProvider);
  }

  /**
   * Static form of get(), taking an already resolved Retrofit.
   */
  public static ReturnsApi provideReturnApi(AppProvidersModule instance, Retrofit retrofit) {
    return g_2.f(instance.provideOrdersService(retrofit));
  }
}
