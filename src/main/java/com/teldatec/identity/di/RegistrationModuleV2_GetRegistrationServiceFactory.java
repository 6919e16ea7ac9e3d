/*
 * Produces NewRegistrationServices by passing a Retrofit instance, fetched from its provider when
 * get runs, to RegistrationModuleV2.getRegistrationService. The result is the input that
 * RegistrationModuleV2_GetRegistrationRepositoryFactory needs.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.data.repository.registration.NewRegistrationServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationModuleV2_GetRegistrationServiceFactory implements Factory<NewRegistrationServices> {
  private final RegistrationModuleV2 module;

  private final Provider<Retrofit> retrofitProvider;

  public RegistrationModuleV2_GetRegistrationServiceFactory(RegistrationModuleV2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewRegistrationServices get() {
    // Retrofit is looked up again on every call, and the module method runs each time; nothing is
    // held between calls.
    return getRegistrationService(module, retrofitProvider.get());
  }

  public static RegistrationModuleV2_GetRegistrationServiceFactory create(
      RegistrationModuleV2 module, Provider<Retrofit> retrofitProvider) {
    return new RegistrationModuleV2_GetRegistrationServiceFactory(module, retrofitProvider);
  }

  public static NewRegistrationServices getRegistrationService(RegistrationModuleV2 instance,
      Retrofit retrofit) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getRegistrationService(retrofit));
  }
}
