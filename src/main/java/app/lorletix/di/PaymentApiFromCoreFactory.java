/*
 * Gives Dagger a WalletApi factory backed by LorleTixServiceModule. create() stores the module and
 * the Retrofit provider. get() passes the resolved Retrofit to the static provideWalletApi, which
 * calls the module and checks the result.
 */
package app.lorletix.di;

import javax.inject.Provider;

import paymentapi.WalletApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WalletApi through LorleTixServiceModule.provideApi, reading Retrofit from its
 * provider on every get().
 */
public final class PaymentApiFromCoreFactory implements Factory<WalletApi> {
  private final LorleTixServiceModule moduleInstance;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentApiFromCoreFactory(LorleTixServiceModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    this.moduleInstance = moduleInstance;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    return provideWalletApi(moduleInstance, retrofitProvider.get());
  }

  public static PaymentApiFromCoreFactory create(LorleTixServiceModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentApiFromCoreFactory(moduleInstance, retrofitProvider);
  }

  public static WalletApi provideWalletApi(LorleTixServiceModule moduleInstance, Retrofit retrofit) {
    // Throws NullPointerException if provideApi returns null. The method name matches
    // CoreWalletApiFactory's, but the two differ in module method and return type.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideApi(retrofit));
  }
}
