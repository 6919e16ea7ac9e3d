/*
 * Dagger factory that builds the use case around a repository interface. get() pulls a repository
 * from the provider on every call and passes it to newInstance, which invokes the constructor.
 * Each call therefore returns a new use case.
 */
package com.cysanex.base.feature.criteo.domain;

import com.cysanex.base.feature.criteo.data.ICriteoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CriteoUseCase_Factory implements Factory<CriteoUseCase> {
  private final Provider<ICriteoRepository> repositoryProvider;

  public CriteoUseCase_Factory(Provider<ICriteoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CriteoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CriteoUseCase_Factory create(Provider<ICriteoRepository> repositoryProvider) {
    return new CriteoUseCase_Factory(repositoryProvider);
  }

  public static CriteoUseCase newInstance(ICriteoRepository repository) {
    return new CriteoUseCase(repository);
  }
}
