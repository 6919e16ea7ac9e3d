/*
 * Dagger factory that obtains an AdtechViewModel through a module's provides method rather than
 * through the view model constructor. It keeps the module instance plus five providers. get()
 * resolves each provider once per call and passes the values, together with the module, to the
 * static provideAdtechViewModel. That method forwards them to the module and rejects a null
 * result. The module must be non-null at construction, because the static method dereferences it
 * with no check.
 */
package com.cysanex.base.feature.criteo.di;

import android.app.Application;

import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.feature.criteo.domain.CriteoUseCase;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import app.analytics4.AreaLocationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CriteoModule_ProvideAdtechViewModelFactory implements Factory<AdtechViewModel> {
  /**
   * Module whose provideAdtechViewModel does the actual construction; it is held so that every
   * get() can call it again.
   */
  private final CriteoModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> schedulersProvider;

  private final Provider<CriteoUseCase> criteoUseCaseProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<AreaLocationSource> areaLocationRepositoryCallbackProvider;

  public CriteoModule_ProvideAdtechViewModelFactory(CriteoModule module,
      Provider<Application> applicationProvider,
      Provider<DataSourceProvider> schedulersProvider,
      Provider<CriteoUseCase> criteoUseCaseProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<AreaLocationSource> areaLocationRepositoryCallbackProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulersProvider = schedulersProvider;
    this.criteoUseCaseProvider = criteoUseCaseProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.areaLocationRepositoryCallbackProvider = areaLocationRepositoryCallbackProvider;
  }

  @Override
  public AdtechViewModel get() {
    // Queries all five providers anew on each call and asks the module for a new result each time;
    // argument order matches the module method's parameters.
    return provideAdtechViewModel(module, applicationProvider.get(), schedulersProvider.get(), criteoUseCaseProvider.get(), baseSharedPreferencesProvider.get(), areaLocationRepositoryCallbackProvider.get());
  }

  public static CriteoModule_ProvideAdtechViewModelFactory create(CriteoModule module,
      Provider<Application> applicationProvider,
      Provider<DataSourceProvider> schedulersProvider,
      Provider<CriteoUseCase> criteoUseCaseProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<AreaLocationSource> areaLocationRepositoryCallbackProvider) {
    return new CriteoModule_ProvideAdtechViewModelFactory(module, applicationProvider, schedulersProvider, criteoUseCaseProvider, baseSharedPreferencesProvider, areaLocationRepositoryCallbackProvider);
  }

  /**
   * The module's result always passes through Preconditions.checkNotNullFromProvides before it is returned. Callers that bypass
   * this method skip that step.
   */
  public static AdtechViewModel provideAdtechViewModel(CriteoModule instance,
      Application application, DataSourceProvider schedulersProvider,
      CriteoUseCase criteoUseCase, BaseSharedPreferences baseSharedPreferences,
      AreaLocationSource areaLocationRepositoryCallback) {
    // A null from the module becomes a NullPointerException here, so a null never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAdtechViewModel(application, schedulersProvider, criteoUseCase, baseSharedPreferences, areaLocationRepositoryCallback));
  }
}
