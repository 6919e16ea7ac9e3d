/*
 * Dagger factory for the InStorePaymentViewModel in app.instore.payment, built by
 * CoreServicesModule.provideInStorePaymentViewModel from an Application and a DataSourceProvider.
 * It is a different type from the app.loyalty.burn InStorePaymentViewModel that
 * CheckoutRepositoryFactory supplies, so the import decides which one a binding gets.
 */
package app.di4;

import android.app.Application;

import app.instore.payment.InStorePaymentViewModel;

import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InStorePaymentViewModel from the Application and a DataSourceProvider.
 */
public final class ApplicationRepositoryFactory implements Factory<InStorePaymentViewModel> {
  private final CoreServicesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  /**
   * Only the providers are stored; no Application or DataSourceProvider is requested until get().
   */
  public ApplicationRepositoryFactory(CoreServicesModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public InStorePaymentViewModel get() {
    // Both providers are resolved on each get(), in argument order: Application first, then
    // DataSourceProvider.
    return provideInStorePaymentViewModel(module, applicationProvider.get(), utilsProvider.get());
  }

  public static ApplicationRepositoryFactory create(CoreServicesModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider) {
    return new ApplicationRepositoryFactory(module, applicationProvider, utilsProvider);
  }

  public static InStorePaymentViewModel provideInStorePaymentViewModel(CoreServicesModule module,
      Application application, DataSourceProvider utils) {
    // Throws NullPointerException if the module returns null, so callers never see a null view
    // model.
    return Preconditions.checkNotNullFromProvides(module.provideInStorePaymentViewModel(application, utils));
  }
}
