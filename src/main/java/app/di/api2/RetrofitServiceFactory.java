/*
 * The static provideApi lets code that already holds a module and a Retrofit instance skip the
 * provider. Both routes reject a null API through Preconditions.checkNotNull.
 */
package app.di.api2;

import app.network.marketing.ZenreRioApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the ZenreRioApi through the module from the current Retrofit instance.
 */
public final class RetrofitServiceFactory implements Factory<ZenreRioApi> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores the module and the provider unresolved; Retrofit is looked up only when get() runs.
   */
  public RetrofitServiceFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RetrofitServiceFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  public static ZenreRioApi provideApi(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAppApi(retrofit));
  }

  @Override
  public ZenreRioApi get() {
    return provideApi(module, retrofitProvider.get());
  }
}
