/*
 * Fills four dependency fields of an already created CountryAndLanguageSelectorActivity, taking
 * each value from its own provider. injectMembers is the usual entry point and sets the
 * country-language view model, the switch-country view model, the shared preferences and the
 * feature toggle view model in that order. The static inject methods let a caller set any one
 * field alone. The fields are assigned directly, so they must stay visible to this package, and
 * the activity cannot rely on them before injection runs.
 */
package com.teldatec.identity.ui.location;

import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CountryAndLanguageSelectorActivity_MembersInjector implements MembersInjector<CountryAndLanguageSelectorActivity> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until injectMembers is called.
   */
  private final Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider;

  private final Provider<SwitchCountryViewModel> switchCountryViewModelProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<FeatureToggleViewModel> featureToggleViewModelProvider;

  public CountryAndLanguageSelectorActivity_MembersInjector(
      Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider,
      Provider<SwitchCountryViewModel> switchCountryViewModelProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<FeatureToggleViewModel> featureToggleViewModelProvider) {
    this.countryLanguageSelectorViewModelProvider = countryLanguageSelectorViewModelProvider;
    this.switchCountryViewModelProvider = switchCountryViewModelProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.featureToggleViewModelProvider = featureToggleViewModelProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on the interface; it
   * resolves none of the providers.
   */
  public static MembersInjector<CountryAndLanguageSelectorActivity> create(
      Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider,
      Provider<SwitchCountryViewModel> switchCountryViewModelProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<FeatureToggleViewModel> featureToggleViewModelProvider) {
    return new CountryAndLanguageSelectorActivity_MembersInjector(countryLanguageSelectorViewModelProvider, switchCountryViewModelProvider, baseSharedPreferencesProvider, featureToggleViewModelProvider);
  }

  @Override
  public void injectMembers(CountryAndLanguageSelectorActivity instance) {
    injectCountryLanguageSelectorViewModel(instance, countryLanguageSelectorViewModelProvider.get());
    injectSwitchCountryViewModel(instance, switchCountryViewModelProvider.get());
    injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    injectFeatureToggleViewModel(instance, featureToggleViewModelProvider.get());
  }

  public static void injectCountryLanguageSelectorViewModel(
      CountryAndLanguageSelectorActivity instance,
      CountryLanguageSelectorViewModel countryLanguageSelectorViewModel) {
    // Plain field assignment with no null check, so a null argument leaves the field null.
    instance.countryLanguageSelectorViewModel = countryLanguageSelectorViewModel;
  }

  public static void injectSwitchCountryViewModel(CountryAndLanguageSelectorActivity instance,
      SwitchCountryViewModel switchCountryViewModel) {
    instance.switchCountryViewModel = switchCountryViewModel;
  }

  public static void injectBaseSharedPreferences(CountryAndLanguageSelectorActivity instance,
      BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  public static void injectFeatureToggleViewModel(CountryAndLanguageSelectorActivity instance,
      FeatureToggleViewModel featureToggleViewModel) {
    instance.featureToggleViewModel = featureToggleViewModel;
  }
}
