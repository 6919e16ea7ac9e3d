/*
 * Dagger Factory for PasswordStrengthViewModel. get() pulls an Application, a SchedulerProvider
 * and a PasswordRecoveryService from the stored providers and hands them to the static
 * provideCheckoutViewModel. That method forwards them unchanged to
 * LoginModule.provideRestorePasswordViewModel and null-checks the result. Nothing is stored
 * between calls, so each get() queries all three providers again.
 */
package app.di.login;

import android.app.Application;

import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

import app.password.PasswordStrengthViewModel;
import auth.api.PasswordRecoveryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutViewModelFactory implements Factory<PasswordStrengthViewModel> {
  private final LoginModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * Supplies the recovery service the view model receives; it is read on each get(), not at
   * construction.
   */
  private final Provider<PasswordRecoveryService> passwordRecoveryServiceProvider;

  public CheckoutViewModelFactory(LoginModule module,
                                  Provider<Application> applicationProvider,
                                  Provider<SchedulerProvider> schedulerProviderProvider,
                                  Provider<PasswordRecoveryService> passwordRecoveryServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.passwordRecoveryServiceProvider = passwordRecoveryServiceProvider;
  }

  public static CheckoutViewModelFactory create(LoginModule module, Provider<Application> applicationProvider,
                                                Provider<SchedulerProvider> schedulerProviderProvider,
                                                Provider<PasswordRecoveryService> passwordRecoveryServiceProvider) {
    return new CheckoutViewModelFactory(module, applicationProvider, schedulerProviderProvider, passwordRecoveryServiceProvider);
  }

  public static PasswordStrengthViewModel provideCheckoutViewModel(LoginModule module, Application application, SchedulerProvider schedulerProvider,
                                                                   PasswordRecoveryService passwordRecoveryService) {
    // Arguments reach the module in the same order they are received, and a null return becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideRestorePasswordViewModel(application, schedulerProvider, passwordRecoveryService));
  }

  @Override
  public PasswordStrengthViewModel get() {
    // Providers are queried left to right: the application first, then the scheduler, then the
    // recovery service.
    return provideCheckoutViewModel(module, applicationProvider.get(), schedulerProviderProvider.get(),
            passwordRecoveryServiceProvider.get());
  }
}
