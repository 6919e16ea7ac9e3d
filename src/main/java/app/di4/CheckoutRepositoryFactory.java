/*
 * Dagger factory for the app.loyalty.burn InStorePaymentViewModel, built by
 * CoreServicesModule.provideInStorePaymentServiceViewModel from an Application and an
 * IntentRegistrationApi, with no DataSourceProvider involved.
 */
package app.di4;

import android.app.Application;

import app.loyalty.burn.InStorePaymentViewModel;

import app.network.api.IntentRegistrationApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InStorePaymentViewModel. Its IntentRegistrationApi comes through a Provider, so the
 * API is built only when get() runs, not when this factory is created.
 */
public final class CheckoutRepositoryFactory implements Factory<InStorePaymentViewModel> {
  private final CoreServicesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<IntentRegistrationApi> cartServiceProvider;

  public CheckoutRepositoryFactory(CoreServicesModule module,
      Provider<Application> applicationProvider,
      Provider<IntentRegistrationApi> cartServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public InStorePaymentViewModel get() {
    // The Application is resolved before the API; each call does both again and calls the module
    // once more, so two get() calls mean two module calls.
    return provideRepository(module, applicationProvider.get(), cartServiceProvider.get());
  }

  public static CheckoutRepositoryFactory create(CoreServicesModule module,
      Provider<Application> applicationProvider,
      Provider<IntentRegistrationApi> cartServiceProvider) {
    return new CheckoutRepositoryFactory(module, applicationProvider, cartServiceProvider);
  }

  public static InStorePaymentViewModel provideRepository(CoreServicesModule module,
      Application application, IntentRegistrationApi cartService) {
    // Unlike ApplicationRepositoryFactory, this calls provideInStorePaymentServiceViewModel; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInStorePaymentServiceViewModel(application, cartService));
  }
}
