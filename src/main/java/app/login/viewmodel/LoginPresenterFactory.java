package app.login.viewmodel;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics;
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates LoginViewModel2 from three providers. The factory holds providers, not instances, so
 * dependencies are fetched only when get() runs.
 */
public final class LoginPresenterFactory implements Factory<LoginViewModel2> {
  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;
  
  private final Provider<PasswordLoginUseCase> passwordLoginUseCaseProvider;
  
  private final Provider<LoginFormAnalytics> loginFormAnalyticsProvider;
  
  public LoginPresenterFactory(Provider<BaseSharedPreferences> paramProvider1, Provider<PasswordLoginUseCase> paramProvider2, Provider<LoginFormAnalytics> paramProvider3) {
    this.sharedPreferencesProvider = paramProvider1;
    this.passwordLoginUseCaseProvider = paramProvider2;
    this.loginFormAnalyticsProvider = paramProvider3;
  }
  
  public static LoginPresenterFactory create(Provider<BaseSharedPreferences> paramProvider1, Provider<PasswordLoginUseCase> paramProvider2, Provider<LoginFormAnalytics> paramProvider3) {
    return new LoginPresenterFactory(paramProvider1, paramProvider2, paramProvider3);
  }
  
  /**
   * This is the direct constructor path. Argument order must match LoginViewModel2's constructor:
   * preferences, password use case, analytics.
   */
  public static LoginViewModel2 newInstance(BaseSharedPreferences paramBaseSharedPreferences, PasswordLoginUseCase paramPasswordLoginUseCase, LoginFormAnalytics paramLoginFormAnalytics) {
    return new LoginViewModel2(paramBaseSharedPreferences, paramPasswordLoginUseCase, paramLoginFormAnalytics);
  }
  
  @Override
  public LoginViewModel2 get() {
    // Providers are queried left to right, and every call produces a new view model.
    return newInstance(this.sharedPreferencesProvider.get(), this.passwordLoginUseCaseProvider.get(), this.loginFormAnalyticsProvider.get());
  }
}
