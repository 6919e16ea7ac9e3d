/*
 * Supplies RefreshAuthTokenUseCase objects to Dagger through its Factory interface. Each get()
 * takes an IAuthRepository and an AuthTokenStore from the two stored providers and passes them, in
 * that order, to newInstance, which calls the constructor.
 */
package com.teldatec.identity.usecase.login.auth;

import com.teldatec.identity.data.repository.login.auth.IAuthRepository;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RefreshAuthTokenUseCase_Factory implements Factory<RefreshAuthTokenUseCase> {
  private final Provider<IAuthRepository> repositoryProvider;

  /**
   * Supplies the AuthTokenStore that becomes the second constructor argument.
   */
  private final Provider<AuthTokenStore> auth0DataHelperProvider;

  public RefreshAuthTokenUseCase_Factory(Provider<IAuthRepository> repositoryProvider,
      Provider<AuthTokenStore> auth0DataHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.auth0DataHelperProvider = auth0DataHelperProvider;
  }

  @Override
  public RefreshAuthTokenUseCase get() {
    // Both values are fetched on every call, repository first because Java evaluates arguments
    // left to right, and a new use case is built each time.
    return newInstance(repositoryProvider.get(), auth0DataHelperProvider.get());
  }

  public static RefreshAuthTokenUseCase_Factory create(Provider<IAuthRepository> repositoryProvider,
      Provider<AuthTokenStore> auth0DataHelperProvider) {
    return new RefreshAuthTokenUseCase_Factory(repositoryProvider, auth0DataHelperProvider);
  }

  public static RefreshAuthTokenUseCase newInstance(IAuthRepository repository,
      AuthTokenStore auth0DataHelper) {
    return new RefreshAuthTokenUseCase(repository, auth0DataHelper);
  }
}
