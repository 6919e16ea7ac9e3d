/*
 * Creates a WalletApi from Retrofit for Dagger. get() resolves Retrofit and passes it to the
 * static method, which calls LorleTixApiModule.provideApi and rejects a null result. create()
 * builds the factory from the module and the provider.
 */
package app.lorletix.di;

import javax.inject.Provider;

import paymentapi.WalletApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the same WalletApi type as PaymentApiFromCoreFactory, but through LorleTixApiModule.
 */
public final class PaymentApiFactory implements Factory<WalletApi> {
  private final LorleTixApiModule moduleInstance;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentApiFactory(LorleTixApiModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    this.moduleInstance = moduleInstance;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    return provideWalletApi(moduleInstance, retrofitProvider.get());
  }

  public static PaymentApiFactory create(LorleTixApiModule moduleInstance,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentApiFactory(moduleInstance, retrofitProvider);
  }

  public static WalletApi provideWalletApi(LorleTixApiModule moduleInstance, Retrofit retrofit) {
    // Throws NullPointerException when provideApi returns null; otherwise the module's WalletApi
    // is returned unchanged.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideApi(retrofit));
  }
}
