/*
 * Supplies an OtpLoginUseCase by passing an IAuthRepository, a BaseSharedPreferences and a
 * LoginModelsAdapter to LoginModuleV2.getOtpLoginUseCase. The providers are stored at construction
 * and resolved only when get runs, so building the factory builds none of the dependencies. The
 * static getOtpLoginUseCase holds the module call and the null check, and get shares it with
 * callers that already hold the instances.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.login.auth.IAuthRepository;
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter;
import com.teldatec.identity.usecase.login.auth.OtpLoginUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetOtpLoginUseCaseFactory implements Factory<OtpLoginUseCase> {
  private final LoginModuleV2 module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<LoginModelsAdapter> loginModelsAdapterProvider;

  public LoginModuleV2_GetOtpLoginUseCaseFactory(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loginModelsAdapterProvider = loginModelsAdapterProvider;
  }

  @Override
  public OtpLoginUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is resolved first, then
    // the preferences and adapter providers. Each get repeats all three lookups and the module
    // call.
    return getOtpLoginUseCase(module, authRepositoryProvider.get(), sharedPreferencesProvider.get(), loginModelsAdapterProvider.get());
  }

  public static LoginModuleV2_GetOtpLoginUseCaseFactory create(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    return new LoginModuleV2_GetOtpLoginUseCaseFactory(module, authRepositoryProvider, sharedPreferencesProvider, loginModelsAdapterProvider);
  }

  public static OtpLoginUseCase getOtpLoginUseCase(LoginModuleV2 instance,
      IAuthRepository authRepository, BaseSharedPreferences sharedPreferences,
      LoginModelsAdapter loginModelsAdapter) {
    // A null result from the module method raises NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.getOtpLoginUseCase(authRepository, sharedPreferences, loginModelsAdapter));
  }
}
