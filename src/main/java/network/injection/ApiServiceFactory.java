package network.injection;

import javax.inject.Provider;

import api.ApiService;
import retrofit2.Retrofit;

import zn0.d_2;
import zn0.g_2;

public final class ApiServiceFactory implements d_2<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls retrofitProvider.get() and the module method on every get(); any caching is up to the
   * providers.
   */
  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static form usable without a factory instance; the module result passes through g_2.f before
   * return.
   */
  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    return g_2.f(instance.provideApiService(retrofit));
  }
}
