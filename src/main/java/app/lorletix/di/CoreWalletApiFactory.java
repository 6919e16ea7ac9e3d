package app.lorletix.di;

import javax.inject.Provider;

import app.lorletix.api.WalletServiceApi;
import retrofit2.Retrofit;
import zn0.d_2;
import zn0.g_2;

/**
 * Supplies WalletServiceApi through provideSecondaryApi, whereas PaymentApiFromCoreFactory uses
 * provideApi for WalletApi.
 */
public final class CoreWalletApiFactory implements d_2<WalletServiceApi> {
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
    return g_2.f(moduleInstance.provideSecondaryApi(retrofit));
  }
}
