/*
 * Dagger factory that turns a Retrofit instance into the tracking API interface by delegating to
 * the module. get() resolves Retrofit on each call and passes it, with the stored module, to the
 * static method. That method asks the module for the interface and rejects a null result.
 */
package com.cysanex.base.feature.criteo.di;

import javax.inject.Provider;

import network.api.CriteoTrackingApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CriteoModule_ProvideCriteoService$base_releaseFactory implements Factory<CriteoTrackingApi> {
  private final CriteoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CriteoModule_ProvideCriteoService$base_releaseFactory(CriteoModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CriteoTrackingApi get() {
    return provideCriteoService$base_release(module, retrofitProvider.get());
  }

  public static CriteoModule_ProvideCriteoService$base_releaseFactory create(CriteoModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CriteoModule_ProvideCriteoService$base_releaseFactory(module, retrofitProvider);
  }

  public static CriteoTrackingApi provideCriteoService$base_release(CriteoModule instance,
      Retrofit retrofit) {
    // The module performs the step from Retrofit to the interface; if it returns null, this line
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoService$base_release(retrofit));
  }
}
