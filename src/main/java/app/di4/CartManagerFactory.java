/*
 * Dagger factory for PaymentMethodsViewModel. get() resolves an Application, a DataSourceProvider
 * and a ForceScanApi, and CoreServicesModule.providePaymentMethodsViewModel combines them;
 * ApiServiceFactory yields the ForceScanApi type this needs.
 */
package app.di4;

import android.app.Application;

import app.loyalty.burn.PaymentMethodsViewModel;

import app.network.api.ForceScanApi;

import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartManagerFactory implements Factory<PaymentMethodsViewModel> {
  private final CoreServicesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  private final Provider<ForceScanApi> apiServiceProvider;

  /**
   * Holding providers instead of values defers building the ForceScanApi, and its Retrofit, until
   * a view model is requested.
   */
  public CartManagerFactory(CoreServicesModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> utilsProvider, Provider<ForceScanApi> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // Resolved left to right; if the ForceScanApi provider throws, the Application and
    // DataSourceProvider have already been fetched but the module is never called.
    return provideCartManager(module, applicationProvider.get(), utilsProvider.get(), apiServiceProvider.get());
  }

  public static CartManagerFactory create(CoreServicesModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<ForceScanApi> apiServiceProvider) {
    return new CartManagerFactory(module, applicationProvider, utilsProvider, apiServiceProvider);
  }

  public static PaymentMethodsViewModel provideCartManager(CoreServicesModule module,
      Application application, DataSourceProvider utils, ForceScanApi apiService) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodsViewModel(application, utils, apiService));
  }
}
