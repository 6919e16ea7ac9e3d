package app.lorletix.di;

import javax.inject.Provider;

import app.lorletix.api.WalletServiceApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WalletServiceApi through provideSecondaryApi, whereas PaymentApiFromCoreFactory uses
 * provideApi for WalletApi.
 */
public final class CoreWalletApiFactory implements Factory<WalletServiceApi> {
  private final LorleTixServiceModule moduleInstance;

  private final Provider<Retrofit> retrofitProvider;

  public CoreWalletApiFactory(LorleTixServiceModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    this.moduleInstance = moduleInstance;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletServiceApi get() {
    return provideWalletApi(moduleInstance, retrofitProvider.get());
  }

  public static CoreWalletApiFactory create(LorleTixServiceModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    return new CoreWalletApiFactory(moduleInstance, retrofitProvider);
  }

  /**
   * Same name as PaymentApiFromCoreFactory's method but returns WalletServiceApi; get() delegates
   * here.
   */
  public static WalletServiceApi provideWalletApi(LorleTixServiceModule moduleInstance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideSecondaryApi(retrofit));
  }
}
