/*
 * Supplies RegistrationViewModel objects to Dagger through its Factory interface. Five providers
 * are captured once, by the constructor or the static create method, and held unchanged in final
 * fields. Each get() pulls one value from every provider and passes them to newInstance, which
 * calls the RegistrationViewModel constructor with them in the same positions. newInstance can
 * also be called on its own when all five dependencies are already at hand, and then no provider
 * is used.
 */
package com.teldatec.identity.ui.registration;

import com.teldatec.identity.data.registration.GetCustomerCheckUseCase;
import com.teldatec.identity.data.registration.PostRegisterUseCase;
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase;
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics;
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<GetCustomerCheckUseCase> getCustomerCheckUseCaseProvider;

  /**
   * Supplies the RegistrationValidationUseCase that reaches the view model as its
   * fieldValidationUseCase argument.
   */
  private final Provider<RegistrationValidationUseCase> fieldValidationUseCaseProvider;

  private final Provider<IRegisterAnalytics> registrationAnalyticsProvider;

  private final Provider<PostRegisterUseCase> postRegisterUseCaseProvider;

  private final Provider<LoginFormAnalytics> loginFormAnalyticsProvider;

  public RegistrationViewModel_Factory(
      Provider<GetCustomerCheckUseCase> getCustomerCheckUseCaseProvider,
      Provider<RegistrationValidationUseCase> fieldValidationUseCaseProvider,
      Provider<IRegisterAnalytics> registrationAnalyticsProvider,
      Provider<PostRegisterUseCase> postRegisterUseCaseProvider,
      Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    this.getCustomerCheckUseCaseProvider = getCustomerCheckUseCaseProvider;
    this.fieldValidationUseCaseProvider = fieldValidationUseCaseProvider;
    this.registrationAnalyticsProvider = registrationAnalyticsProvider;
    this.postRegisterUseCaseProvider = postRegisterUseCaseProvider;
    this.loginFormAnalyticsProvider = loginFormAnalyticsProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order; if
    // one throws, the later providers are not asked and no view model is built.
    return newInstance(getCustomerCheckUseCaseProvider.get(), fieldValidationUseCaseProvider.get(), registrationAnalyticsProvider.get(), postRegisterUseCaseProvider.get(), loginFormAnalyticsProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<GetCustomerCheckUseCase> getCustomerCheckUseCaseProvider,
      Provider<RegistrationValidationUseCase> fieldValidationUseCaseProvider,
      Provider<IRegisterAnalytics> registrationAnalyticsProvider,
      Provider<PostRegisterUseCase> postRegisterUseCaseProvider,
      Provider<LoginFormAnalytics> loginFormAnalyticsProvider) {
    return new RegistrationViewModel_Factory(getCustomerCheckUseCaseProvider, fieldValidationUseCaseProvider, registrationAnalyticsProvider, postRegisterUseCaseProvider, loginFormAnalyticsProvider);
  }

  /**
   * This method adds no checks of its own; each argument reaches the constructor exactly as given,
   * and a new view model is built on every call.
   */
  public static RegistrationViewModel newInstance(
      GetCustomerCheckUseCase getCustomerCheckUseCase,
      RegistrationValidationUseCase fieldValidationUseCase,
      IRegisterAnalytics registrationAnalytics, PostRegisterUseCase postRegisterUseCase,
      LoginFormAnalytics loginFormAnalytics) {
    return new RegistrationViewModel(getCustomerCheckUseCase, fieldValidationUseCase, registrationAnalytics, postRegisterUseCase, loginFormAnalytics);
  }
}
