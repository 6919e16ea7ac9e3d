/*
 * Yields a PasswordLoginUseCase by passing an IAuthRepository, a BaseSharedPreferences and a
 * LoginModelsAdapter to LoginModuleV2.getPasswordLoginUseCase. It takes the same three dependency
 * types as the OTP login factory but calls a different module method. Construction only stores the
 * module and the providers. get resolves them and goes through the static getPasswordLoginUseCase,
 * which makes the call and checks for null.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.login.auth.IAuthRepository;
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter;
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetPasswordLoginUseCaseFactory implements Factory<PasswordLoginUseCase> {
  private final LoginModuleV2 module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<LoginModelsAdapter> loginModelsAdapterProvider;

  public LoginModuleV2_GetPasswordLoginUseCaseFactory(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loginModelsAdapterProvider = loginModelsAdapterProvider;
  }

  @Override
  public PasswordLoginUseCase get() {
    // No instance is cached: a second get asks each provider again and calls the module method
    // again.
    return getPasswordLoginUseCase(module, authRepositoryProvider.get(), sharedPreferencesProvider.get(), loginModelsAdapterProvider.get());
  }

  public static LoginModuleV2_GetPasswordLoginUseCaseFactory create(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    return new LoginModuleV2_GetPasswordLoginUseCaseFactory(module, authRepositoryProvider, sharedPreferencesProvider, loginModelsAdapterProvider);
  }

  public static PasswordLoginUseCase getPasswordLoginUseCase(LoginModuleV2 instance,
      IAuthRepository authRepository, BaseSharedPreferences sharedPreferences,
      LoginModelsAdapter loginModelsAdapter) {
    // Throws NullPointerException if the module returns null, instead of passing null on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.getPasswordLoginUseCase(authRepository, sharedPreferences, loginModelsAdapter));
  }
}
