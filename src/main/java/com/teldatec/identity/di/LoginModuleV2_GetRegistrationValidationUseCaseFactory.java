/*
 * Supplies a RegistrationValidationUseCase from LoginModuleV2.getRegistrationValidationUseCase.
 * That method takes no dependencies, so the factory holds only the module.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetRegistrationValidationUseCaseFactory implements Factory<RegistrationValidationUseCase> {
  private final LoginModuleV2 module;

  public LoginModuleV2_GetRegistrationValidationUseCaseFactory(LoginModuleV2 module) {
    this.module = module;
  }

  @Override
  public RegistrationValidationUseCase get() {
    // With no providers to resolve, get just forwards to the static method, which calls the module
    // again on every call.
    return getRegistrationValidationUseCase(module);
  }

  public static LoginModuleV2_GetRegistrationValidationUseCaseFactory create(LoginModuleV2 module) {
    return new LoginModuleV2_GetRegistrationValidationUseCaseFactory(module);
  }

  public static RegistrationValidationUseCase getRegistrationValidationUseCase(
      LoginModuleV2 instance) {
    // A null from the module method causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getRegistrationValidationUseCase());
  }
}
