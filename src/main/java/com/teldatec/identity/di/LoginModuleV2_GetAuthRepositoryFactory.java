/*
 * Supplies IAuthRepository to Dagger. Each get() takes an AuthService from its provider, which the
 * auth-service factory builds from Retrofit, and passes it to the module's getAuthRepository.
 * Nothing is cached here, so every call repeats the module call.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.login.auth.AuthService;
import com.teldatec.identity.data.repository.login.auth.IAuthRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetAuthRepositoryFactory implements Factory<IAuthRepository> {
  private final LoginModuleV2 module;

  private final Provider<AuthService> authServiceProvider;

  public LoginModuleV2_GetAuthRepositoryFactory(LoginModuleV2 module,
      Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public IAuthRepository get() {
    return getAuthRepository(module, authServiceProvider.get());
  }

  public static LoginModuleV2_GetAuthRepositoryFactory create(LoginModuleV2 module,
      Provider<AuthService> authServiceProvider) {
    return new LoginModuleV2_GetAuthRepositoryFactory(module, authServiceProvider);
  }

  public static IAuthRepository getAuthRepository(LoginModuleV2 instance, AuthService authService) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getAuthRepository(authService));
  }
}
