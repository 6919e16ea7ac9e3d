/*
 * Supplies Auth0UseCase objects to Dagger through its Factory interface, using a single
 * IAuthRepository provider.
 */
package com.teldatec.identity.usecase.login.auth;

import com.teldatec.identity.data.repository.login.auth.IAuthRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class Auth0UseCase_Factory implements Factory<Auth0UseCase> {
  private final Provider<IAuthRepository> repositoryProvider;

  public Auth0UseCase_Factory(Provider<IAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Auth0UseCase get() {
    // Each call fetches the repository and builds a new Auth0UseCase around it through
    // newInstance; the factory itself keeps no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  public static Auth0UseCase_Factory create(Provider<IAuthRepository> repositoryProvider) {
    return new Auth0UseCase_Factory(repositoryProvider);
  }

  public static Auth0UseCase newInstance(IAuthRepository repository) {
    return new Auth0UseCase(repository);
  }
}
