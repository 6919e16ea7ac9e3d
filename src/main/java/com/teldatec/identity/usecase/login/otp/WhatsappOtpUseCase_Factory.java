/*
 * Dagger factory that creates WhatsappOtpUseCase objects, each built from an IOtpRepository
 * supplied by a Provider.
 */
package com.teldatec.identity.usecase.login.otp;

import com.teldatec.identity.data.repository.login.otp.IOtpRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WhatsappOtpUseCase_Factory implements Factory<WhatsappOtpUseCase> {
  private final Provider<IOtpRepository> repositoryProvider;

  public WhatsappOtpUseCase_Factory(Provider<IOtpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call resolves the provider again and returns a newly constructed use case.
   */
  @Override
  public WhatsappOtpUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static WhatsappOtpUseCase_Factory create(Provider<IOtpRepository> repositoryProvider) {
    return new WhatsappOtpUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case straight from a given repository, with no provider involved.
   */
  public static WhatsappOtpUseCase newInstance(IOtpRepository repository) {
    return new WhatsappOtpUseCase(repository);
  }
}
