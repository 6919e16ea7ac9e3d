/*
 * Supplies LoginFormAnalytics to Dagger by combining a login analytics instance and a registration
 * analytics instance. Each get() resolves both from their providers, login first, and passes them
 * to the module's getLoginAnalytics. The factory keeps no instance of its own, so repeated calls
 * repeat the module call.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.ui.login.analytics.ILoginAnalytics;
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics;
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetLoginAnalyticsFactory implements Factory<LoginFormAnalytics> {
  private final LoginModuleV2 module;

  private final Provider<ILoginAnalytics> loginAnalyticsProvider;

  /**
   * Source of the registration analytics, passed to the module as the second argument.
   */
  private final Provider<IRegisterAnalytics> registrationAnalyticsProvider;

  public LoginModuleV2_GetLoginAnalyticsFactory(LoginModuleV2 module,
      Provider<ILoginAnalytics> loginAnalyticsProvider,
      Provider<IRegisterAnalytics> registrationAnalyticsProvider) {
    this.module = module;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.registrationAnalyticsProvider = registrationAnalyticsProvider;
  }

  @Override
  public LoginFormAnalytics get() {
    return getLoginAnalytics(module, loginAnalyticsProvider.get(), registrationAnalyticsProvider.get());
  }

  /**
   * Does the same as the constructor; both providers are stored and nothing is resolved yet.
   */
  public static LoginModuleV2_GetLoginAnalyticsFactory create(LoginModuleV2 module,
      Provider<ILoginAnalytics> loginAnalyticsProvider,
      Provider<IRegisterAnalytics> registrationAnalyticsProvider) {
    return new LoginModuleV2_GetLoginAnalyticsFactory(module, loginAnalyticsProvider, registrationAnalyticsProvider);
  }

  public static LoginFormAnalytics getLoginAnalytics(LoginModuleV2 instance,
      ILoginAnalytics loginAnalytics, IRegisterAnalytics registrationAnalytics) {
    // A null from the module is turned into a NullPointerException by Dagger's Preconditions.
    return Preconditions.checkNotNullFromProvides(instance.getLoginAnalytics(loginAnalytics, registrationAnalytics));
  }
}
