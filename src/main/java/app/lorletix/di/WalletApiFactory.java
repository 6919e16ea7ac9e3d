/*
 * Creates a WalletServiceApi from Retrofit for Dagger. create() stores the module and the Retrofit
 * provider. get() resolves Retrofit and calls the static method, which delegates to the module and
 * rejects a null result.
 */
package app.lorletix.di;

import javax.inject.Provider;

import app.lorletix.api.WalletServiceApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds WalletServiceApi from LorleTixApiModule.provideSecondaryApi; CoreWalletApiFactory does
 * this through LorleTixServiceModule.
 */
public final class WalletApiFactory implements Factory<WalletServiceApi> {
  private final LorleTixApiModule moduleInstance;

  private final Provider<Retrofit> retrofitProvider;

  public WalletApiFactory(LorleTixApiModule moduleInstance, Provider<Retrofit> retrofitProvider) {
    this.moduleInstance = moduleInstance;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletServiceApi get() {
    // Retrofit is resolved again on each call, and nothing is cached, so provideSecondaryApi runs
    // every time.
    return provideWalletTransactionApi(moduleInstance, retrofitProvider.get());
  }

  public static WalletApiFactory create(LorleTixApiModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    return new WalletApiFactory(moduleInstance, retrofitProvider);
  }

  public static WalletServiceApi provideWalletTransactionApi(LorleTixApiModule moduleInstance,
      Retrofit retrofit) {
    // The static method is named provideWalletTransactionApi, but it calls provideSecondaryApi. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideSecondaryApi(retrofit));
  }
}
