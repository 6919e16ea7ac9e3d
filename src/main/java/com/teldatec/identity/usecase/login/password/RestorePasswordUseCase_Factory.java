/*
 * Dagger factory that creates RestorePasswordUseCase objects, each built from an
 * IPasswordRepository obtained through a Provider.
 */
package com.teldatec.identity.usecase.login.password;

import com.teldatec.identity.data.repository.password.IPasswordRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RestorePasswordUseCase_Factory implements Factory<RestorePasswordUseCase> {
  private final Provider<IPasswordRepository> repositoryProvider;

  public RestorePasswordUseCase_Factory(Provider<IPasswordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call resolves the provider and passes the repository to newInstance, returning a new use
   * case.
   */
  @Override
  public RestorePasswordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RestorePasswordUseCase_Factory create(
      Provider<IPasswordRepository> repositoryProvider) {
    return new RestorePasswordUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a password repository.
   */
  public static RestorePasswordUseCase newInstance(IPasswordRepository repository) {
    return new RestorePasswordUseCase(repository);
  }
}
