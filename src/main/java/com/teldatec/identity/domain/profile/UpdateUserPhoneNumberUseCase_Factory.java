/*
 * Produces UpdateUserPhoneNumberUseCase objects from a single profile repository provider.
 */
package com.teldatec.identity.domain.profile;

import com.teldatec.identity.data.repository.profile.IUserProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserPhoneNumberUseCase_Factory implements Factory<UpdateUserPhoneNumberUseCase> {
  private final Provider<IUserProfileRepository> repositoryProvider;

  public UpdateUserPhoneNumberUseCase_Factory(Provider<IUserProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUserPhoneNumberUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateUserPhoneNumberUseCase_Factory create(Provider<IUserProfileRepository> repositoryProvider) {
    return new UpdateUserPhoneNumberUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for when a repository is already at hand.
   */
  public static UpdateUserPhoneNumberUseCase newInstance(IUserProfileRepository repository) {
    return new UpdateUserPhoneNumberUseCase(repository);
  }
}
