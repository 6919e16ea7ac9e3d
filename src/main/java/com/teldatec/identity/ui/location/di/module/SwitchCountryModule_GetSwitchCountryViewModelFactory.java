/*
 * Builds a SwitchCountryViewModel by passing five resolved dependencies to
 * SwitchCountryModule.getSwitchCountryViewModel. The SwitchCountryServices and
 * ICountrySelectorAnalytics inputs have the same types that the module's getSwitchCountryServices
 * and getCountrySelectorAnalytics methods return. get() resolves every provider, then calls the
 * static method, which rejects a null view model. Each get() call repeats this resolution and
 * construction.
 */
package com.teldatec.identity.ui.location.di.module;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.data.repository.location.SwitchCountryServices;
import com.teldatec.identity.ui.location.analytics.ICountrySelectorAnalytics;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchCountryModule_GetSwitchCountryViewModelFactory implements Factory<SwitchCountryViewModel> {
  private final SwitchCountryModule module;

  private final Provider<Application> appProvider;

  /**
   * Despite its name, this yields a DataSourceProvider, which is forwarded to the module's
   * schedulerProvider parameter.
   */
  private final Provider<DataSourceProvider> schedulerProvider;

  /**
   * Supplies the SwitchCountryServices that the module receives under the parameter name api.
   */
  private final Provider<SwitchCountryServices> apiProvider;

  private final Provider<ICountrySelectorAnalytics> countrySelectorAnalyticsProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public SwitchCountryModule_GetSwitchCountryViewModelFactory(SwitchCountryModule module,
      Provider<Application> appProvider, Provider<DataSourceProvider> schedulerProvider,
      Provider<SwitchCountryServices> apiProvider,
      Provider<ICountrySelectorAnalytics> countrySelectorAnalyticsProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiProvider = apiProvider;
    this.countrySelectorAnalyticsProvider = countrySelectorAnalyticsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SwitchCountryViewModel get() {
    // The providers are resolved in argument order, so a provider that throws stops construction
    // before the module method is reached.
    return getSwitchCountryViewModel(module, appProvider.get(), schedulerProvider.get(), apiProvider.get(), countrySelectorAnalyticsProvider.get(), sharedPreferencesProvider.get());
  }

  public static SwitchCountryModule_GetSwitchCountryViewModelFactory create(
      SwitchCountryModule module, Provider<Application> appProvider,
      Provider<DataSourceProvider> schedulerProvider,
      Provider<SwitchCountryServices> apiProvider,
      Provider<ICountrySelectorAnalytics> countrySelectorAnalyticsProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new SwitchCountryModule_GetSwitchCountryViewModelFactory(module, appProvider, schedulerProvider, apiProvider, countrySelectorAnalyticsProvider, sharedPreferencesProvider);
  }

  public static SwitchCountryViewModel getSwitchCountryViewModel(SwitchCountryModule instance,
      Application app, DataSourceProvider schedulerProvider, SwitchCountryServices api,
      ICountrySelectorAnalytics countrySelectorAnalytics,
      BaseSharedPreferences sharedPreferences) {
    // The values pass through unchanged and in the same order, and a null view model from the
    // module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getSwitchCountryViewModel(app, schedulerProvider, api, countrySelectorAnalytics, sharedPreferences));
  }
}
