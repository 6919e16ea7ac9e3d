/*
 * Builds UserNameViewModel instances for Dagger from seven providers. These cover customer lookup,
 * profile fetching, a login models adapter, logout, shared preferences, country-of-operation
 * updates and login-form analytics. The constructor and create only keep the providers. get()
 * resolves all seven at call time and passes them to newInstance, which forwards them to the
 * UserNameViewModel constructor in a fixed order.
 */
package com.teldatec.identity.ui.login.username;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter;
import com.teldatec.identity.domain.profile.GetProfileUseCase;
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics;
import com.teldatec.identity.usecase.login.auth.FindCustomerUseCase;
import com.teldatec.identity.usecase.login.auth.LogoutUseCase;
import com.teldatec.identity.usecase.login.auth.UpdateCountryOfOperationUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserNameViewModel_Factory implements Factory<UserNameViewModel> {
  private final Provider<FindCustomerUseCase> findCustomerUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  /**
   * Supplies the LoginModelsAdapter that becomes the view model constructor's third argument.
   */
  private final Provider<LoginModelsAdapter> adapterProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<UpdateCountryOfOperationUseCase> updateCountryOfOperationUseCaseProvider;

  private final Provider<LoginFormAnalytics> loginFormAnalyticsProvider;

  public UserNameViewModel_Factory(Provider<FindCustomerUseCase> findCustomerUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<LoginModelsAdapter> adapterProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<UpdateCountryOfOperationUseCase> updateCountryOfOperationUseCaseProvider,
      Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    this.findCustomerUseCaseProvider = findCustomerUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.adapterProvider = adapterProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.updateCountryOfOperationUseCaseProvider = updateCountryOfOperationUseCaseProvider;
    this.loginFormAnalyticsProvider = loginFormAnalyticsProvider;
  }

  @Override
  public UserNameViewModel get() {
    // Providers are read in the same order as newInstance's parameters. A new view model comes
    // back on every call, while whether each dependency is fresh depends on its provider.
    return newInstance(findCustomerUseCaseProvider.get(), getProfileUseCaseProvider.get(), adapterProvider.get(), logoutUseCaseProvider.get(), sharedPreferencesProvider.get(), updateCountryOfOperationUseCaseProvider.get(), loginFormAnalyticsProvider.get());
  }

  public static UserNameViewModel_Factory create(
      Provider<FindCustomerUseCase> findCustomerUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<LoginModelsAdapter> adapterProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<UpdateCountryOfOperationUseCase> updateCountryOfOperationUseCaseProvider,
      Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    // Static entry point equivalent to the public constructor. It only stores the seven providers
    // and resolves none of them.
    return new UserNameViewModel_Factory(findCustomerUseCaseProvider, getProfileUseCaseProvider, adapterProvider, logoutUseCaseProvider, sharedPreferencesProvider, updateCountryOfOperationUseCaseProvider, loginFormAnalyticsProvider);
  }

  public static UserNameViewModel newInstance(FindCustomerUseCase findCustomerUseCase,
      GetProfileUseCase getProfileUseCase, LoginModelsAdapter adapter,
      LogoutUseCase logoutUseCase, BaseSharedPreferences sharedPreferences,
      UpdateCountryOfOperationUseCase updateCountryOfOperationUseCase,
      LoginFormAnalytics loginFormAnalytics) {
    // Static so that callers that already hold all seven resolved dependencies can build a view
    // model without providers.
    return new UserNameViewModel(findCustomerUseCase, getProfileUseCase, adapter, logoutUseCase, sharedPreferences, updateCountryOfOperationUseCase, loginFormAnalytics);
  }
}
