/*
 * Fills three fields of a CountryAndLanguageSelectorFragment, the selector view model, the
 * location permission view model and the BrazeCountrySelectRepo, with values from the matching
 * providers. injectMembers resolves each provider once and stores the results by direct field
 * assignment, so the fields must be reachable from this package. The static inject methods can
 * also be called one at a time to set a single field with a given value.
 */
package com.teldatec.identity.ui.location.fragment;

import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CountryAndLanguageSelectorFragment_MembersInjector implements MembersInjector<CountryAndLanguageSelectorFragment> {
  private final Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider;

  private final Provider<LocationPermissionViewModel> permissionViewModelProvider;

  private final Provider<BrazeCountrySelectRepo> brazeCountrySelectRepoProvider;

  public CountryAndLanguageSelectorFragment_MembersInjector(
      Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider,
      Provider<LocationPermissionViewModel> permissionViewModelProvider,
      Provider<BrazeCountrySelectRepo> brazeCountrySelectRepoProvider) {
    this.countryLanguageSelectorViewModelProvider = countryLanguageSelectorViewModelProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
    this.brazeCountrySelectRepoProvider = brazeCountrySelectRepoProvider;
  }

  /**
   * This returns the MembersInjector interface rather than the concrete class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<CountryAndLanguageSelectorFragment> create(
      Provider<CountryLanguageSelectorViewModel> countryLanguageSelectorViewModelProvider,
      Provider<LocationPermissionViewModel> permissionViewModelProvider,
      Provider<BrazeCountrySelectRepo> brazeCountrySelectRepoProvider) {
    return new CountryAndLanguageSelectorFragment_MembersInjector(countryLanguageSelectorViewModelProvider, permissionViewModelProvider, brazeCountrySelectRepoProvider);
  }

  @Override
  public void injectMembers(CountryAndLanguageSelectorFragment instance) {
    // The fields are set in this fixed order, so if a provider throws, the fields before it stay
    // assigned and the fields after it stay untouched.
    injectCountryLanguageSelectorViewModel(instance, countryLanguageSelectorViewModelProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
    injectBrazeCountrySelectRepo(instance, brazeCountrySelectRepoProvider.get());
  }

  public static void injectCountryLanguageSelectorViewModel(
      CountryAndLanguageSelectorFragment instance,
      CountryLanguageSelectorViewModel countryLanguageSelectorViewModel) {
    // This is a plain field write with no null check, so whatever value is passed in, including
    // null, is stored.
    instance.countryLanguageSelectorViewModel = countryLanguageSelectorViewModel;
  }

  public static void injectPermissionViewModel(CountryAndLanguageSelectorFragment instance,
      LocationPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }

  public static void injectBrazeCountrySelectRepo(CountryAndLanguageSelectorFragment instance,
      BrazeCountrySelectRepo brazeCountrySelectRepo) {
    // Like the other setters, this overwrites any value the fragment already holds in the field.
    instance.brazeCountrySelectRepo = brazeCountrySelectRepo;
  }
}
