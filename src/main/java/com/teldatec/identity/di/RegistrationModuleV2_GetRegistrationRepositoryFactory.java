/*
 * Supplies an IRegistrationRepository by passing a NewRegistrationServices to
 * RegistrationModuleV2.getRegistrationRepository. The repository it returns is the type that the
 * customer check and post-register factories take. The NewRegistrationServices it needs is what
 * RegistrationModuleV2_GetRegistrationServiceFactory builds from Retrofit.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.registration.IRegistrationRepository;
import com.teldatec.identity.data.repository.registration.NewRegistrationServices;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationModuleV2_GetRegistrationRepositoryFactory implements Factory<IRegistrationRepository> {
  private final RegistrationModuleV2 module;

  private final Provider<NewRegistrationServices> registrationServiceProvider;

  public RegistrationModuleV2_GetRegistrationRepositoryFactory(RegistrationModuleV2 module,
      Provider<NewRegistrationServices> registrationServiceProvider) {
    this.module = module;
    this.registrationServiceProvider = registrationServiceProvider;
  }

  @Override
  public IRegistrationRepository get() {
    // Each call resolves the service provider again and asks the module for a repository again.
    return getRegistrationRepository(module, registrationServiceProvider.get());
  }

  public static RegistrationModuleV2_GetRegistrationRepositoryFactory create(
      RegistrationModuleV2 module,
      Provider<NewRegistrationServices> registrationServiceProvider) {
    return new RegistrationModuleV2_GetRegistrationRepositoryFactory(module, registrationServiceProvider);
  }

  public static IRegistrationRepository getRegistrationRepository(RegistrationModuleV2 instance,
      NewRegistrationServices registrationService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getRegistrationRepository(registrationService));
  }
}
