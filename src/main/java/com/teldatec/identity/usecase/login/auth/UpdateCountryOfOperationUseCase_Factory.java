/*
 * Supplies UpdateCountryOfOperationUseCase objects to Dagger through its Factory interface. Each
 * get() takes an IUserCountryRepository and a BaseSharedPreferences from the two stored providers
 * and passes them, in that order, to newInstance, which calls the constructor.
 */
package com.teldatec.identity.usecase.login.auth;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.country.IUserCountryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateCountryOfOperationUseCase_Factory implements Factory<UpdateCountryOfOperationUseCase> {
  private final Provider<IUserCountryRepository> repositoryProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public UpdateCountryOfOperationUseCase_Factory(Provider<IUserCountryRepository> repositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UpdateCountryOfOperationUseCase get() {
    // The repository is fetched before the preferences, since Java evaluates arguments left to
    // right; if either provider throws, no use case is built.
    return newInstance(repositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static UpdateCountryOfOperationUseCase_Factory create(
      Provider<IUserCountryRepository> repositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new UpdateCountryOfOperationUseCase_Factory(repositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and skip the providers; a
   * new use case is built on each call.
   */
  public static UpdateCountryOfOperationUseCase newInstance(IUserCountryRepository repository,
      BaseSharedPreferences sharedPreferences) {
    return new UpdateCountryOfOperationUseCase(repository, sharedPreferences);
  }
}
