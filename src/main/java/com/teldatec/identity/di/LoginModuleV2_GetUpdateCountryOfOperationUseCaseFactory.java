/*
 * Builds an UpdateCountryOfOperationUseCase by passing a UserCountryRepository and a
 * BaseSharedPreferences to LoginModuleV2.getUpdateCountryOfOperationUseCase. The module and both
 * providers are stored at construction and resolved only in get. get delegates to the static
 * method, which holds the module call and the null check.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.country.UserCountryRepository;
import com.teldatec.identity.usecase.login.auth.UpdateCountryOfOperationUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetUpdateCountryOfOperationUseCaseFactory implements Factory<UpdateCountryOfOperationUseCase> {
  private final LoginModuleV2 module;

  /**
   * Despite its name, this provider yields the concrete UserCountryRepository, not an
   * IAuthRepository. Its value is passed to the module as the first argument.
   */
  private final Provider<UserCountryRepository> authRepositoryProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public LoginModuleV2_GetUpdateCountryOfOperationUseCaseFactory(LoginModuleV2 module,
      Provider<UserCountryRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UpdateCountryOfOperationUseCase get() {
    // Both providers are resolved on every call, the repository first, and the module method then
    // runs again.
    return getUpdateCountryOfOperationUseCase(module, authRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static LoginModuleV2_GetUpdateCountryOfOperationUseCaseFactory create(
      LoginModuleV2 module, Provider<UserCountryRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new LoginModuleV2_GetUpdateCountryOfOperationUseCaseFactory(module, authRepositoryProvider, sharedPreferencesProvider);
  }

  public static UpdateCountryOfOperationUseCase getUpdateCountryOfOperationUseCase(
      LoginModuleV2 instance, UserCountryRepository authRepository,
      BaseSharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getUpdateCountryOfOperationUseCase(authRepository, sharedPreferences));
  }
}
