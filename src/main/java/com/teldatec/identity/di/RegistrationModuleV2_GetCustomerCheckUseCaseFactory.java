/*
 * Builds a GetCustomerCheckUseCase from RegistrationModuleV2.getCustomerCheckUseCase, supplying an
 * IRegistrationRepository taken from its provider when get runs. The static
 * getCustomerCheckUseCase makes the module call and the null check, and serves both get and
 * callers that already hold a repository.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.registration.GetCustomerCheckUseCase;
import com.teldatec.identity.data.repository.registration.IRegistrationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationModuleV2_GetCustomerCheckUseCaseFactory implements Factory<GetCustomerCheckUseCase> {
  private final RegistrationModuleV2 module;

  private final Provider<IRegistrationRepository> registrationRepositoryProvider;

  public RegistrationModuleV2_GetCustomerCheckUseCaseFactory(RegistrationModuleV2 module,
      Provider<IRegistrationRepository> registrationRepositoryProvider) {
    this.module = module;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public GetCustomerCheckUseCase get() {
    // The repository provider is resolved afresh on each call, and the module method runs again;
    // this factory caches nothing.
    return getCustomerCheckUseCase(module, registrationRepositoryProvider.get());
  }

  public static RegistrationModuleV2_GetCustomerCheckUseCaseFactory create(
      RegistrationModuleV2 module,
      Provider<IRegistrationRepository> registrationRepositoryProvider) {
    return new RegistrationModuleV2_GetCustomerCheckUseCaseFactory(module, registrationRepositoryProvider);
  }

  public static GetCustomerCheckUseCase getCustomerCheckUseCase(RegistrationModuleV2 instance,
      IRegistrationRepository registrationRepository) {
    // A null use case from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getCustomerCheckUseCase(registrationRepository));
  }
}
