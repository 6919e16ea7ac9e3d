/*
 * Supplies SwitchCountryServices by handing the Retrofit from retrofitProvider to
 * SwitchCountryModule.getSwitchCountryServices. get() resolves Retrofit and calls the module each
 * time, and create() just wraps the module and provider for later use.
 */
package com.teldatec.identity.ui.location.di.module;

import com.teldatec.identity.data.repository.location.SwitchCountryServices;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchCountryModule_GetSwitchCountryServicesFactory implements Factory<SwitchCountryServices> {
  private final SwitchCountryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SwitchCountryModule_GetSwitchCountryServicesFactory(SwitchCountryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwitchCountryServices get() {
    // Retrofit is fetched from the provider on every call, not once in the constructor, so the
    // module always receives the graph's current binding.
    return getSwitchCountryServices(module, retrofitProvider.get());
  }

  public static SwitchCountryModule_GetSwitchCountryServicesFactory create(
      SwitchCountryModule module, Provider<Retrofit> retrofitProvider) {
    return new SwitchCountryModule_GetSwitchCountryServicesFactory(module, retrofitProvider);
  }

  public static SwitchCountryServices getSwitchCountryServices(SwitchCountryModule instance,
      Retrofit retrofit) {
    // A null result from the module method raises a NullPointerException instead of returning a
    // null service.
    return Preconditions.checkNotNullFromProvides(instance.getSwitchCountryServices(retrofit));
  }
}
