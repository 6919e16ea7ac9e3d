/*
 * Dagger factory that builds SendOtpUseCase objects from two providers, one for the OTP repository
 * and one for the login model adapter. Both providers are resolved each time an instance is
 * requested.
 */
package com.teldatec.identity.usecase.login.otp;

import com.teldatec.identity.data.repository.login.otp.IOtpRepository;
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SendOtpUseCase_Factory implements Factory<SendOtpUseCase> {
  private final Provider<IOtpRepository> repositoryProvider;

  private final Provider<LoginModelsAdapter> loginModelsAdapterProvider;

  public SendOtpUseCase_Factory(Provider<IOtpRepository> repositoryProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginModelsAdapterProvider = loginModelsAdapterProvider;
  }

  /**
   * Each call builds a new use case, with freshly resolved dependencies.
   */
  @Override
  public SendOtpUseCase get() {
    return newInstance(repositoryProvider.get(), loginModelsAdapterProvider.get());
  }

  public static SendOtpUseCase_Factory create(Provider<IOtpRepository> repositoryProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    return new SendOtpUseCase_Factory(repositoryProvider, loginModelsAdapterProvider);
  }

  /**
   * Arguments go to the constructor in the same order, repository first and then the adapter;
   * callers that already hold both can skip the providers.
   */
  public static SendOtpUseCase newInstance(IOtpRepository repository,
      LoginModelsAdapter loginModelsAdapter) {
    return new SendOtpUseCase(repository, loginModelsAdapter);
  }
}
