/*
 * Dagger factory that turns a Retrofit instance into the carousel API interface by delegating to
 * the module. get() resolves Retrofit on each call and passes it, with the stored module, to the
 * static method. That method asks the module for the interface and throws if the result is null.
 */
package com.cysanex.base.feature.criteo.di;

import javax.inject.Provider;

import network.api.CriteoCarouselApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CriteoModule_ProvideCriteoServiceV2$base_releaseFactory implements Factory<CriteoCarouselApi> {
  private final CriteoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CriteoModule_ProvideCriteoServiceV2$base_releaseFactory(CriteoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CriteoCarouselApi get() {
    return provideCriteoServiceV2$base_release(module, retrofitProvider.get());
  }

  public static CriteoModule_ProvideCriteoServiceV2$base_releaseFactory create(
      CriteoModule module, Provider<Retrofit> retrofitProvider) {
    return new CriteoModule_ProvideCriteoServiceV2$base_releaseFactory(module, retrofitProvider);
  }

  public static CriteoCarouselApi provideCriteoServiceV2$base_release(CriteoModule instance,
      Retrofit retrofit) {
    // The module builds the interface from Retrofit; a null return becomes a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoServiceV2$base_release(retrofit));
  }
}
