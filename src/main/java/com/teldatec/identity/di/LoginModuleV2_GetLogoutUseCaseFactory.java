/*
 * Builds a LogoutUseCase on demand by passing an IAuthRepository and an AuthTokenStore from their
 * providers to LoginModuleV2.getLogoutUseCase. The constructor or create only stores the module
 * and the two providers. get resolves the providers and calls the static getLogoutUseCase, which
 * callers that already hold both dependencies can also use.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.login.auth.IAuthRepository;
import com.teldatec.identity.usecase.login.auth.LogoutUseCase;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetLogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final LoginModuleV2 module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<AuthTokenStore> auth0DataHelperProvider;

  public LoginModuleV2_GetLogoutUseCaseFactory(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<AuthTokenStore> auth0DataHelperProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.auth0DataHelperProvider = auth0DataHelperProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Both providers are asked again on every call, and the module method runs again each time;
    // nothing is cached in this factory.
    return getLogoutUseCase(module, authRepositoryProvider.get(), auth0DataHelperProvider.get());
  }

  public static LoginModuleV2_GetLogoutUseCaseFactory create(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<AuthTokenStore> auth0DataHelperProvider) {
    return new LoginModuleV2_GetLogoutUseCaseFactory(module, authRepositoryProvider, auth0DataHelperProvider);
  }

  public static LogoutUseCase getLogoutUseCase(LoginModuleV2 instance,
      IAuthRepository authRepository, AuthTokenStore auth0DataHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null use case never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.getLogoutUseCase(authRepository, auth0DataHelper));
  }
}
