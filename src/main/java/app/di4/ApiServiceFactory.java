/*
 * Dagger factory for ForceScanApi, built by CoreServicesModule.provideForceScanApi from the
 * Retrofit its provider supplies; CartManagerFactory takes a ForceScanApi provider of this type.
 */
package app.di4;

import app.network.api.ForceScanApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<ForceScanApi> {
  private final CoreServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForceScanApi get() {
    // Retrofit is resolved on every call; the factory holds no instance of its own.
    return provideService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(CoreServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ForceScanApi provideService(CoreServicesModule module, Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException here rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideForceScanApi(retrofit));
  }
}
