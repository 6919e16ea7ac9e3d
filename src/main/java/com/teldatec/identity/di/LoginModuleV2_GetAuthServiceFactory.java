/*
 * Supplies AuthService to Dagger: each get() takes a Retrofit from its provider and hands it to
 * the module's getAuthService. The result in turn feeds the auth-repository factory.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.login.auth.AuthService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetAuthServiceFactory implements Factory<AuthService> {
  private final LoginModuleV2 module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModuleV2_GetAuthServiceFactory(LoginModuleV2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return getAuthService(module, retrofitProvider.get());
  }

  public static LoginModuleV2_GetAuthServiceFactory create(LoginModuleV2 module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModuleV2_GetAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory when the module and a Retrofit are already at hand; a null result is
   * rejected with NullPointerException.
   */
  public static AuthService getAuthService(LoginModuleV2 instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getAuthService(retrofit));
  }
}
