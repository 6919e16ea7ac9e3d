/*
 * Supplies a LanguageService by passing the Retrofit instance from retrofitProvider to
 * CountrySelectorModule.languageService. get() resolves Retrofit and calls the module on every
 * invocation. create() only pairs the module with the provider, so nothing is built until get()
 * runs.
 */
package com.teldatec.identity.ui.location.di.module;

import com.teldatec.identity.data.repository.location.LanguageService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountrySelectorModule_LanguageServiceFactory implements Factory<LanguageService> {
  private final CountrySelectorModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CountrySelectorModule_LanguageServiceFactory(CountrySelectorModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LanguageService get() {
    return languageService(module, retrofitProvider.get());
  }

  public static CountrySelectorModule_LanguageServiceFactory create(CountrySelectorModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CountrySelectorModule_LanguageServiceFactory(module, retrofitProvider);
  }

  public static LanguageService languageService(CountrySelectorModule instance, Retrofit retrofit) {
    // A null return from the module method raises a NullPointerException here, so callers of get()
    // never receive a null LanguageService.
    return Preconditions.checkNotNullFromProvides(instance.languageService(retrofit));
  }
}
