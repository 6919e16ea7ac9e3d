/*
 * Produces an OtpService by passing a Retrofit instance, fetched from its provider when get runs,
 * to LoginModuleV2.getOtpService, and rejects a null result.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.login.otp.OtpService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetOtpServiceFactory implements Factory<OtpService> {
  private final LoginModuleV2 module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModuleV2_GetOtpServiceFactory(LoginModuleV2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtpService get() {
    // Nothing is cached here: each call repeats the Retrofit lookup and asks the module for a
    // service again.
    return getOtpService(module, retrofitProvider.get());
  }

  public static LoginModuleV2_GetOtpServiceFactory create(LoginModuleV2 module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModuleV2_GetOtpServiceFactory(module, retrofitProvider);
  }

  public static OtpService getOtpService(LoginModuleV2 instance, Retrofit retrofit) {
    // Throws NullPointerException when getOtpService returns null.
    return Preconditions.checkNotNullFromProvides(instance.getOtpService(retrofit));
  }
}
