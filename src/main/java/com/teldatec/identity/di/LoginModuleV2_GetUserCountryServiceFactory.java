/*
 * Produces a UserCountryService by passing a Retrofit instance from its provider to
 * LoginModuleV2.getUserCountryService. This service type is what
 * LoginModuleV2_GetUserCountryRepositoryFactory takes as input.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.country.UserCountryService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetUserCountryServiceFactory implements Factory<UserCountryService> {
  private final LoginModuleV2 module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModuleV2_GetUserCountryServiceFactory(LoginModuleV2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCountryService get() {
    // Retrofit is fetched from the provider on each call, and the module is asked for a service
    // again.
    return getUserCountryService(module, retrofitProvider.get());
  }

  public static LoginModuleV2_GetUserCountryServiceFactory create(LoginModuleV2 module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModuleV2_GetUserCountryServiceFactory(module, retrofitProvider);
  }

  public static UserCountryService getUserCountryService(LoginModuleV2 instance,
      Retrofit retrofit) {
    // Rejects a null service with NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.getUserCountryService(retrofit));
  }
}
