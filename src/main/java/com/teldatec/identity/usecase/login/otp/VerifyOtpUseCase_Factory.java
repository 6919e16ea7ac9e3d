/*
 * Dagger factory that creates VerifyOtpUseCase objects, each built from an IOtpRepository supplied
 * by a Provider.
 */
package com.teldatec.identity.usecase.login.otp;

import com.teldatec.identity.data.repository.login.otp.IOtpRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {
  private final Provider<IOtpRepository> repositoryProvider;

  public VerifyOtpUseCase_Factory(Provider<IOtpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider for a repository on each call and constructs a new use case from it.
   */
  @Override
  public VerifyOtpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(Provider<IOtpRepository> repositoryProvider) {
    return new VerifyOtpUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds.
   */
  public static VerifyOtpUseCase newInstance(IOtpRepository repository) {
    return new VerifyOtpUseCase(repository);
  }
}
