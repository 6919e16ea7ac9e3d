/*
 * Builds LoginViewModel2 instances for Dagger. create wraps three providers, and get() resolves
 * each of them and forwards the values to newInstance, which calls the LoginViewModel2 constructor
 * with them in the same order. newInstance can also be called directly with ready values, skipping
 * the providers.
 */
package app.login.viewmodel;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics;
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginViewModel2> {
  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;
  
  private final Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider;
  
  private final Provider<LoginFormAnalytics> loginFormAnalyticsProvider;
  
  /**
   * Only stores the providers; none is resolved until get() runs.
   */
  public LoginPresenterFactory(Provider<BaseSharedPreferences> sharedPreferencesProvider, Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider, Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.passwordLoginUseCaseProvider = passwordLoginUseCaseProvider;
    this.loginFormAnalyticsProvider = loginFormAnalyticsProvider;
  }
  
  public static LoginPresenterFactory create(Provider<BaseSharedPreferences> sharedPreferencesProvider, Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider, Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    return new LoginPresenterFactory(sharedPreferencesProvider, passwordLoginUseCaseProvider, loginFormAnalyticsProvider);
  }
  
  /**
   * Passes the arguments unchanged to the constructor, with no null check here.
   */
  public static LoginViewModel2 newInstance(BaseSharedPreferences sharedPreferences, PasswordLoginUseCase passwordLoginUseCase, LoginFormAnalytics loginFormAnalytics) {
    return new LoginViewModel2(sharedPreferences, passwordLoginUseCase, loginFormAnalytics);
  }
  
  @Override
  public LoginViewModel2 get() {
    // Each call resolves all three providers in argument order and constructs a fresh
    // LoginViewModel2; nothing is cached here.
    return newInstance(this.sharedPreferencesProvider.get(), this.passwordLoginUseCaseProvider.get(), this.loginFormAnalyticsProvider.get());
  }
}
