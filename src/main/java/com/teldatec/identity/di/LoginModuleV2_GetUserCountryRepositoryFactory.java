/*
 * Supplies an IUserCountryRepository by passing a UserCountryService to
 * LoginModuleV2.getUserCountryRepository, and resolves the service provider only when get runs.
 * The UserCountryService it needs is the type that LoginModuleV2_GetUserCountryServiceFactory
 * builds from Retrofit.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.country.IUserCountryRepository;
import com.teldatec.identity.data.repository.country.UserCountryService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetUserCountryRepositoryFactory implements Factory<IUserCountryRepository> {
  private final LoginModuleV2 module;

  private final Provider<UserCountryService> userCountryServiceProvider;

  public LoginModuleV2_GetUserCountryRepositoryFactory(LoginModuleV2 module,
      Provider<UserCountryService> userCountryServiceProvider) {
    this.module = module;
    this.userCountryServiceProvider = userCountryServiceProvider;
  }

  @Override
  public IUserCountryRepository get() {
    // Each call resolves the service provider again and asks the module for a repository again.
    return getUserCountryRepository(module, userCountryServiceProvider.get());
  }

  public static LoginModuleV2_GetUserCountryRepositoryFactory create(LoginModuleV2 module,
      Provider<UserCountryService> userCountryServiceProvider) {
    return new LoginModuleV2_GetUserCountryRepositoryFactory(module, userCountryServiceProvider);
  }

  public static IUserCountryRepository getUserCountryRepository(LoginModuleV2 instance,
      UserCountryService userCountryService) {
    // A null repository from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getUserCountryRepository(userCountryService));
  }
}
