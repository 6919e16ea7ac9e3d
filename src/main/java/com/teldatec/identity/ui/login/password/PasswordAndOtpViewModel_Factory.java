/*
 * Builds PasswordAndOtpViewModel instances for Dagger from four providers: password login, OTP
 * sending, OTP login and login-form analytics. The constructor and create only store the
 * providers. get() resolves all four at call time and passes them to newInstance, which calls the
 * view model constructor in that order.
 */
package com.teldatec.identity.ui.login.password;

import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics;
import com.teldatec.identity.usecase.login.auth.OtpLoginUseCase;
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase;
import com.teldatec.identity.usecase.login.otp.SendOtpUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PasswordAndOtpViewModel_Factory implements Factory<PasswordAndOtpViewModel> {
  private final Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider;

  private final Provider<SendOtpUseCase> sendOtpUseCaseProvider;

  private final Provider<OtpLoginUseCase> otpLoginUseCaseProvider;

  private final Provider<LoginFormAnalytics> loginFormAnalyticsProvider;

  public PasswordAndOtpViewModel_Factory(Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider,
      Provider<SendOtpUseCase> sendOtpUseCaseProvider,
      Provider<OtpLoginUseCase> otpLoginUseCaseProvider,
      Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    this.passwordLoginUseCaseProvider = passwordLoginUseCaseProvider;
    this.sendOtpUseCaseProvider = sendOtpUseCaseProvider;
    this.otpLoginUseCaseProvider = otpLoginUseCaseProvider;
    this.loginFormAnalyticsProvider = loginFormAnalyticsProvider;
  }

  @Override
  public PasswordAndOtpViewModel get() {
    // Each call builds a new view model. Whether the dependencies are shared between view models
    // depends on each provider's own scope.
    return newInstance(passwordLoginUseCaseProvider.get(), sendOtpUseCaseProvider.get(), otpLoginUseCaseProvider.get(), loginFormAnalyticsProvider.get());
  }

  public static PasswordAndOtpViewModel_Factory create(
      Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider,
      Provider<SendOtpUseCase> sendOtpUseCaseProvider,
      Provider<OtpLoginUseCase> otpLoginUseCaseProvider,
      Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    // Static entry point equivalent to the constructor. Nothing is resolved from the providers
    // until get() runs.
    return new PasswordAndOtpViewModel_Factory(passwordLoginUseCaseProvider, sendOtpUseCaseProvider, otpLoginUseCaseProvider, loginFormAnalyticsProvider);
  }

  public static PasswordAndOtpViewModel newInstance(PasswordLoginUseCase passwordLoginUseCase,
      SendOtpUseCase sendOtpUseCase, OtpLoginUseCase otpLoginUseCase,
      LoginFormAnalytics loginFormAnalytics) {
    // Lets callers that already hold the four dependencies build a view model without going
    // through providers.
    return new PasswordAndOtpViewModel(passwordLoginUseCase, sendOtpUseCase, otpLoginUseCase, loginFormAnalytics);
  }
}
