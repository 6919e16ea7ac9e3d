/*
 * Supplies LogoutUseCase objects to Dagger through its Factory interface. Each get() takes an
 * IAuthRepository and an AuthTokenStore from the two stored providers and passes them, in that
 * order, to newInstance, which calls the constructor.
 */
package com.teldatec.identity.usecase.login.auth;

import com.teldatec.identity.data.repository.login.auth.IAuthRepository;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<IAuthRepository> repositoryProvider;

  private final Provider<AuthTokenStore> auth0DataHelperProvider;

  public LogoutUseCase_Factory(Provider<IAuthRepository> repositoryProvider,
      Provider<AuthTokenStore> auth0DataHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.auth0DataHelperProvider = auth0DataHelperProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is asked first; a new
    // LogoutUseCase is built on every call.
    return newInstance(repositoryProvider.get(), auth0DataHelperProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<IAuthRepository> repositoryProvider,
      Provider<AuthTokenStore> auth0DataHelperProvider) {
    return new LogoutUseCase_Factory(repositoryProvider, auth0DataHelperProvider);
  }

  public static LogoutUseCase newInstance(IAuthRepository repository,
      AuthTokenStore auth0DataHelper) {
    return new LogoutUseCase(repository, auth0DataHelper);
  }
}
