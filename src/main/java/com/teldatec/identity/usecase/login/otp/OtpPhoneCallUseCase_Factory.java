/*
 * Dagger factory that builds OtpPhoneCallUseCase objects from an IOtpRepository obtained through a
 * Provider.
 */
package com.teldatec.identity.usecase.login.otp;

import com.teldatec.identity.data.repository.login.otp.IOtpRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OtpPhoneCallUseCase_Factory implements Factory<OtpPhoneCallUseCase> {
  private final Provider<IOtpRepository> repositoryProvider;

  public OtpPhoneCallUseCase_Factory(Provider<IOtpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the provider on every call and passes the result to newInstance, so each call yields
   * a new use case.
   */
  @Override
  public OtpPhoneCallUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OtpPhoneCallUseCase_Factory create(
      Provider<IOtpRepository> repositoryProvider) {
    return new OtpPhoneCallUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an already resolved repository, with no provider involved.
   */
  public static OtpPhoneCallUseCase newInstance(IOtpRepository repository) {
    return new OtpPhoneCallUseCase(repository);
  }
}
