/*
 * Dagger factory that builds an AdtechViewModel from five injected dependencies. The constructor
 * only stores the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider, in the order of the view model constructor's parameters, and hands them to
 * newInstance. Because get() queries every provider again and calls the constructor each time,
 * each call yields a new view model. create is the static entry point a generated component uses.
 * newInstance lets a caller construct the view model directly from values it has already resolved.
 */
package com.cysanex.base.feature.criteo;

import android.app.Application;

import com.cysanex.base.feature.criteo.domain.CriteoUseCase;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import app.analytics4.AreaLocationSource;

import dagger.internal.Factory;

public final class AdtechViewModel_Factory implements Factory<AdtechViewModel> {
  private final Provider<Application> appProvider;

  /**
   * Typed as DataSourceProvider despite its name; its value becomes the view model's second
   * constructor argument.
   */
  private final Provider<DataSourceProvider> schedulerProvider;

  private final Provider<CriteoUseCase> criteoUseCaseProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<AreaLocationSource> areaLocationRepositoryCallbackProvider;

  public AdtechViewModel_Factory(Provider<Application> appProvider,
      Provider<DataSourceProvider> schedulerProvider,
      Provider<CriteoUseCase> criteoUseCaseProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<AreaLocationSource> areaLocationRepositoryCallbackProvider) {
    this.appProvider = appProvider;
    this.schedulerProvider = schedulerProvider;
    this.criteoUseCaseProvider = criteoUseCaseProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.areaLocationRepositoryCallbackProvider = areaLocationRepositoryCallbackProvider;
  }

  @Override
  public AdtechViewModel get() {
    // All five providers are queried on every call; whether their values repeat across calls
    // depends on how those providers are scoped.
    return newInstance(appProvider.get(), schedulerProvider.get(), criteoUseCaseProvider.get(), baseSharedPreferencesProvider.get(), areaLocationRepositoryCallbackProvider.get());
  }

  public static AdtechViewModel_Factory create(Provider<Application> appProvider,
      Provider<DataSourceProvider> schedulerProvider,
      Provider<CriteoUseCase> criteoUseCaseProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<AreaLocationSource> areaLocationRepositoryCallbackProvider) {
    return new AdtechViewModel_Factory(appProvider, schedulerProvider, criteoUseCaseProvider, baseSharedPreferencesProvider, areaLocationRepositoryCallbackProvider);
  }

  public static AdtechViewModel newInstance(Application app, DataSourceProvider schedulerProvider,
      CriteoUseCase criteoUseCase, BaseSharedPreferences baseSharedPreferences,
      AreaLocationSource areaLocationRepositoryCallback) {
    return new AdtechViewModel(app, schedulerProvider, criteoUseCase, baseSharedPreferences, areaLocationRepositoryCallback);
  }
}
