/*
 * Builds GetProfileUseCase instances for the dependency graph from two providers, one for the
 * profile repository and one for shared preferences.
 */
package com.teldatec.identity.domain.profile;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.profile.IUserProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
  private final Provider<IUserProfileRepository> repositoryProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public GetProfileUseCase_Factory(Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public GetProfileUseCase get() {
    return newInstance(repositoryProvider.get(), baseSharedPreferencesProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new GetProfileUseCase_Factory(repositoryProvider, baseSharedPreferencesProvider);
  }

  /**
   * Lets callers build the use case from ready objects without going through providers.
   */
  public static GetProfileUseCase newInstance(IUserProfileRepository repository,
      BaseSharedPreferences baseSharedPreferences) {
    return new GetProfileUseCase(repository, baseSharedPreferences);
  }
}
