/*
 * Gives Dagger a factory for CarrefourWalletApi. get() resolves Retrofit, and the static method
 * passes it to LorleTixServiceModule.provideSecondaryApi and null-checks the result.
 */
package app.lorletix.di;

import javax.inject.Provider;

import paymentapi.CarrefourWalletApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CarrefourWalletApi through provideSecondaryApi, whereas PaymentApiFromCoreFactory uses
 * provideApi for WalletApi.
 */
public final class CoreWalletApiFactory implements Factory<CarrefourWalletApi> {
  private final LorleTixServiceModule moduleInstance;

  private final Provider<Retrofit> retrofitProvider;

  public CoreWalletApiFactory(LorleTixServiceModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    this.moduleInstance = moduleInstance;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarrefourWalletApi get() {
    // Retrofit is taken from the provider on each call, and nothing is cached, so the module
    // method runs every time.
    return provideWalletApi(moduleInstance, retrofitProvider.get());
  }

  public static CoreWalletApiFactory create(LorleTixServiceModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    return new CoreWalletApiFactory(moduleInstance, retrofitProvider);
  }

  /**
   * Same name as PaymentApiFromCoreFactory's method but returns CarrefourWalletApi; get() delegates
   * here.
   */
  public static CarrefourWalletApi provideWalletApi(LorleTixServiceModule moduleInstance,
      Retrofit retrofit) {
    // Throws NullPointerException if provideSecondaryApi returns null; otherwise its result is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideSecondaryApi(retrofit));
  }
}
