/*
 * Dagger factory for BurnPointsViewModel, which MftgModule.provideMftgHandler builds from an
 * Application, a DataSourceProvider and two API objects. The FendeMexBurnPointsApi and
 * BurnPointsApi types it needs are the ones PaymentServiceFactory and AddressServiceFactory in
 * this package yield, both also from MftgModule, so all three factories share one module type.
 */
package app.di4;

import android.app.Application;

import app.loyalty.burn.BurnPointsViewModel;

import app.network.api.BurnPointsApi;
import app.network.api.FendeMexBurnPointsApi;

import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutManagerFactory implements Factory<BurnPointsViewModel> {
  private final MftgModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  private final Provider<FendeMexBurnPointsApi> paymentServiceProvider;

  private final Provider<BurnPointsApi> addressServiceProvider;

  /**
   * The constructor only stores providers; no API or Retrofit is built until get() runs.
   */
  public CheckoutManagerFactory(MftgModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> utilsProvider,
      Provider<FendeMexBurnPointsApi> paymentServiceProvider,
      Provider<BurnPointsApi> addressServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.addressServiceProvider = addressServiceProvider;
  }

  @Override
  public BurnPointsViewModel get() {
    // Providers resolve left to right: Application, DataSourceProvider, FendeMexBurnPointsApi,
    // then BurnPointsApi. If one throws, the rest are not resolved and the module is not called.
    return provideCheckoutManager(module, applicationProvider.get(), utilsProvider.get(), paymentServiceProvider.get(), addressServiceProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point with the arguments in the same order.
   */
  public static CheckoutManagerFactory create(MftgModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<FendeMexBurnPointsApi> paymentServiceProvider,
      Provider<BurnPointsApi> addressServiceProvider) {
    return new CheckoutManagerFactory(module, applicationProvider, utilsProvider, paymentServiceProvider, addressServiceProvider);
  }

  /**
   * Arguments reach provideMftgHandler in the order they are received, the FendeMexBurnPointsApi
   * third and the BurnPointsApi fourth; a null result throws NullPointerException.
   */
  public static BurnPointsViewModel provideCheckoutManager(MftgModule module,
      Application application, DataSourceProvider utils, FendeMexBurnPointsApi paymentService,
      BurnPointsApi addressService) {
    return Preconditions.checkNotNullFromProvides(module.provideMftgHandler(application, utils, paymentService, addressService));
  }
}
