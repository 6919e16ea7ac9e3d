/*
 * Supplies IOtpRepository to Dagger: each get() takes an OtpService from its provider and passes
 * it to the module's getIOtpRepository. The service is therefore resolved at request time rather
 * than when the factory is built.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.login.otp.IOtpRepository;
import com.teldatec.identity.data.repository.login.otp.OtpService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetIOtpRepositoryFactory implements Factory<IOtpRepository> {
  private final LoginModuleV2 module;

  private final Provider<OtpService> otpServiceProvider;

  public LoginModuleV2_GetIOtpRepositoryFactory(LoginModuleV2 module,
      Provider<OtpService> otpServiceProvider) {
    this.module = module;
    this.otpServiceProvider = otpServiceProvider;
  }

  @Override
  public IOtpRepository get() {
    return getIOtpRepository(module, otpServiceProvider.get());
  }

  public static LoginModuleV2_GetIOtpRepositoryFactory create(LoginModuleV2 module,
      Provider<OtpService> otpServiceProvider) {
    return new LoginModuleV2_GetIOtpRepositoryFactory(module, otpServiceProvider);
  }

  /**
   * Rejects a null module result with NullPointerException; it can be called directly when an
   * OtpService is already in hand.
   */
  public static IOtpRepository getIOtpRepository(LoginModuleV2 instance, OtpService otpService) {
    return Preconditions.checkNotNullFromProvides(instance.getIOtpRepository(otpService));
  }
}
