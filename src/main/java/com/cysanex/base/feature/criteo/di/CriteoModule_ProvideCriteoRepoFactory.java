/*
 * Dagger factory that produces the repository interface by passing a tracking API, a carousel API
 * and shared preferences to the module's provides method. It holds the module and three providers.
 * get() resolves the providers in that order and routes through the static provideCriteoRepo.
 * Callers that already hold the three values can call that static method directly and still get
 * the null check.
 */
package com.cysanex.base.feature.criteo.di;

import com.cysanex.base.feature.criteo.data.ICriteoRepository;
import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import network.api.CriteoCarouselApi;
import network.api.CriteoTrackingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CriteoModule_ProvideCriteoRepoFactory implements Factory<ICriteoRepository> {
  private final CriteoModule module;

  /**
   * Supplies the tracking API, which goes first among the module method's service arguments.
   */
  private final Provider<CriteoTrackingApi> apiServiceProvider;

  /**
   * Supplies the carousel API, which goes second.
   */
  private final Provider<CriteoCarouselApi> apiServiceV2Provider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public CriteoModule_ProvideCriteoRepoFactory(CriteoModule module,
      Provider<CriteoTrackingApi> apiServiceProvider,
      Provider<CriteoCarouselApi> apiServiceV2Provider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.apiServiceV2Provider = apiServiceV2Provider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public ICriteoRepository get() {
    // The arguments are the tracking API, then the carousel API, then preferences; the two API
    // types differ, so swapping them fails to compile.
    return provideCriteoRepo(module, apiServiceProvider.get(), apiServiceV2Provider.get(), baseSharedPreferencesProvider.get());
  }

  public static CriteoModule_ProvideCriteoRepoFactory create(CriteoModule module,
      Provider<CriteoTrackingApi> apiServiceProvider,
      Provider<CriteoCarouselApi> apiServiceV2Provider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new CriteoModule_ProvideCriteoRepoFactory(module, apiServiceProvider, apiServiceV2Provider, baseSharedPreferencesProvider);
  }

  /**
   * Every repository returned here passes through Preconditions.checkNotNullFromProvides, and each get() asks the module again.
   */
  public static ICriteoRepository provideCriteoRepo(CriteoModule instance,
      CriteoTrackingApi apiService, CriteoCarouselApi apiServiceV2,
      BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoRepo(apiService, apiServiceV2, baseSharedPreferences));
  }
}
