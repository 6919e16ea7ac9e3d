/*
 * Builds a PostRegisterUseCase from RegistrationModuleV2.postRegisterUseCase. It is the only
 * module method in these factories that takes four dependencies: an IRegistrationRepository, a
 * Labeled, an AuthenticationHelper and a BaseSharedPreferences. The constructor or create stores
 * the module and the four providers without resolving them. get resolves all four and delegates to
 * the static postRegisterUseCase, which calls the module and rejects a null result.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.Labeled;
import com.teldatec.identity.data.login.AuthenticationHelper;
import com.teldatec.identity.data.registration.PostRegisterUseCase;
import com.teldatec.identity.data.repository.registration.IRegistrationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationModuleV2_PostRegisterUseCaseFactory implements Factory<PostRegisterUseCase> {
  private final RegistrationModuleV2 module;

  private final Provider<IRegistrationRepository> registrationRepositoryProvider;

  /**
   * Holds a provider of Labeled. Its value is passed to the module second, right after the
   * registration repository.
   */
  private final Provider<Labeled> phoneNumberRepoProvider;

  private final Provider<AuthenticationHelper> authenticationHelperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public RegistrationModuleV2_PostRegisterUseCaseFactory(RegistrationModuleV2 module,
      Provider<IRegistrationRepository> registrationRepositoryProvider,
      Provider<Labeled> phoneNumberRepoProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.module = module;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.phoneNumberRepoProvider = phoneNumberRepoProvider;
    this.authenticationHelperProvider = authenticationHelperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public PostRegisterUseCase get() {
    // The providers are resolved left to right on every call: repository, Labeled,
    // AuthenticationHelper, then preferences. The module method runs again each time.
    return postRegisterUseCase(module, registrationRepositoryProvider.get(), phoneNumberRepoProvider.get(), authenticationHelperProvider.get(), baseSharedPreferencesProvider.get());
  }

  public static RegistrationModuleV2_PostRegisterUseCaseFactory create(RegistrationModuleV2 module,
      Provider<IRegistrationRepository> registrationRepositoryProvider,
      Provider<Labeled> phoneNumberRepoProvider,
      Provider<AuthenticationHelper> authenticationHelperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new RegistrationModuleV2_PostRegisterUseCaseFactory(module, registrationRepositoryProvider, phoneNumberRepoProvider, authenticationHelperProvider, baseSharedPreferencesProvider);
  }

  public static PostRegisterUseCase postRegisterUseCase(RegistrationModuleV2 instance,
      IRegistrationRepository registrationRepository, Labeled phoneNumberRepo,
      AuthenticationHelper authenticationHelper, BaseSharedPreferences baseSharedPreferences) {
    // A null PostRegisterUseCase from the module is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.postRegisterUseCase(registrationRepository, phoneNumberRepo, authenticationHelper, baseSharedPreferences));
  }
}
