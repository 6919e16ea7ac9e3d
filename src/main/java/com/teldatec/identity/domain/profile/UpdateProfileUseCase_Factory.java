/*
 * Supplies UpdateProfileUseCase objects to the dependency graph, combining a profile repository
 * provider with a shared-preferences provider.
 */
package com.teldatec.identity.domain.profile;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.profile.IUserProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<IUserProfileRepository> repositoryProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public UpdateProfileUseCase_Factory(Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    return newInstance(repositoryProvider.get(), baseSharedPreferencesProvider.get());
  }

  /**
   * Static entry point used in place of the public constructor; it only stores the two providers
   * and resolves neither of them.
   */
  public static UpdateProfileUseCase_Factory create(Provider<IUserProfileRepository> repositoryProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new UpdateProfileUseCase_Factory(repositoryProvider, baseSharedPreferencesProvider);
  }

  public static UpdateProfileUseCase newInstance(IUserProfileRepository repository,
      BaseSharedPreferences baseSharedPreferences) {
    return new UpdateProfileUseCase(repository, baseSharedPreferences);
  }
}
