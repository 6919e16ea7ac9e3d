package app.di4;

import app.network.api.ForceScanApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zn0.d_2;
import zn0.g_2;

/**
 * Builds ForceScanApi from CoreServicesModule and a Retrofit. Nothing is cached here, so each
 * get() asks the module again.
 */
public final class ApiServiceFactory implements d_2<ForceScanApi> {
  private final CoreServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForceScanApi get() {
    // Retrofit is fetched from its provider on every call, not when the factory is constructed.
    return provideService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ForceScanApi provideService(CoreServicesModule module, Retrofit retrofit) {
    return g_2.f(module.provideForceScanApi(retrofit));
  }
}
