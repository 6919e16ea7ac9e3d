/*
 * Assembles a CountryLanguageSelectorViewModel by passing six resolved dependencies to
 * CountrySelectorModule.provideCountryLanguageSelectorViewModel. Two of these inputs,
 * LanguageService and AddressResolver, are the same types that the module's languageService and
 * fetchLatLngAddress methods produce. get() resolves every provider and then hands the values to
 * the static method, which rejects a null view model. Nothing is resolved or built until get() is
 * called, and each call repeats the whole sequence.
 */
package com.teldatec.identity.ui.location.di.module;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo;
import com.teldatec.identity.data.repository.location.LanguageService;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;

import javax.inject.Provider;

import app.location.address.AddressResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory implements Factory<CountryLanguageSelectorViewModel> {
  private final CountrySelectorModule module;

  private final Provider<Application> appProvider;

  /**
   * Despite its name, this supplies a DataSourceProvider, which the module receives through its
   * parameter that is also called schedulerProvider.
   */
  private final Provider<DataSourceProvider> schedulerProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<BrazeCountrySelectRepo> brazeCountrySelectRepoProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Supplies the AddressResolver that the module receives as its fetchLatLngAddress argument.
   */
  private final Provider<AddressResolver> fetchLatLngAddressProvider;

  public CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory(
      CountrySelectorModule module, Provider<Application> appProvider,
      Provider<DataSourceProvider> schedulerProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<BrazeCountrySelectRepo> brazeCountrySelectRepoProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AddressResolver> fetchLatLngAddressProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.brazeCountrySelectRepoProvider = brazeCountrySelectRepoProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.fetchLatLngAddressProvider = fetchLatLngAddressProvider;
  }

  @Override
  public CountryLanguageSelectorViewModel get() {
    // The providers are resolved left to right in argument order before the module runs, so if one
    // of them throws, the module method is never called and later providers are not touched.
    return provideCountryLanguageSelectorViewModel(module, appProvider.get(), schedulerProvider.get(), sharedPreferencesProvider.get(), brazeCountrySelectRepoProvider.get(), languageServiceProvider.get(), fetchLatLngAddressProvider.get());
  }

  public static CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory create(
      CountrySelectorModule module, Provider<Application> appProvider,
      Provider<DataSourceProvider> schedulerProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<BrazeCountrySelectRepo> brazeCountrySelectRepoProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AddressResolver> fetchLatLngAddressProvider) {
    // The argument order here must match the constructor, because each Provider is stored in the
    // field with the same name.
    return new CountrySelectorModule_ProvideCountryLanguageSelectorViewModelFactory(module, appProvider, schedulerProvider, sharedPreferencesProvider, brazeCountrySelectRepoProvider, languageServiceProvider, fetchLatLngAddressProvider);
  }

  public static CountryLanguageSelectorViewModel provideCountryLanguageSelectorViewModel(
      CountrySelectorModule instance, Application app, DataSourceProvider schedulerProvider,
      BaseSharedPreferences sharedPreferences, BrazeCountrySelectRepo brazeCountrySelectRepo,
      LanguageService languageService, AddressResolver fetchLatLngAddress) {
    // The six values are forwarded in the same order and unchanged. If the module returns null, a
    // NullPointerException is thrown instead of the view model being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryLanguageSelectorViewModel(app, schedulerProvider, sharedPreferences, brazeCountrySelectRepo, languageService, fetchLatLngAddress));
  }
}
