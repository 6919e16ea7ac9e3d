/*
 * Sets the countryLanguageSelectorViewModel field of a SelectCountryFragment from its provider.
 * injectMembers resolves the provider once per call and assigns the result directly, and the
 * static method can also set the field on its own with a given value.
 */
package com.teldatec.identity.ui.location.fragment;

import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectCountryFragment_MembersInjector implements MembersInjector<SelectCountryFragment> {
  private final Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider;

  public SelectCountryFragment_MembersInjector(
      Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider) {
    this.countryLanguageSelectorViewModelProvider = countryLanguageSelectorViewModelProvider;
  }

  public static MembersInjector<SelectCountryFragment> create(
      Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider) {
    return new SelectCountryFragment_MembersInjector(countryLanguageSelectorViewModelProvider);
  }

  @Override
  public void injectMembers(SelectCountryFragment instance) {
    // The provider is resolved on every injectMembers call, so injecting the same fragment twice
    // replaces the field with whatever the provider returns the second time.
    injectCountryLanguageSelectorViewModel(instance, countryLanguageSelectorViewModelProvider.get());
  }

  public static void injectCountryLanguageSelectorViewModel(SelectCountryFragment instance,
      CountryLanguageSelectorViewModel countryLanguageSelectorViewModel) {
    // This is a direct assignment with no null check, so it needs the field to be visible from
    // this package.
    instance.countryLanguageSelectorViewModel = countryLanguageSelectorViewModel;
  }
}
