/*
 * Static setters that each write one dependency into a field of a LocationSettingsActivity, with
 * no checks, so null is stored as given and a later call overwrites an earlier one.
 */
package flutter.home;

import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import dagger.MembersInjector;

import app.core.CoordinatorImpl;

public final class LocationSettingsActivityInjector
    implements MembersInjector<LocationSettingsActivity> {

  public static void injectAddressViewModel(
      LocationSettingsActivity instance, AddressViewModel addressViewModel) {
    instance.addressViewModel = addressViewModel;
  }

  /**
   * Writes addressViewModelAlt, a field separate from addressViewModel even though both take an
   * AddressViewModel; calling the wrong setter leaves the intended field unchanged.
   */
  public static void injectSecondAddressViewModel(
      LocationSettingsActivity instance, AddressViewModel addressViewModelAlt) {
    instance.addressViewModelAlt = addressViewModelAlt;
  }

  /**
   * Stores a CoordinatorImpl in the appViewModel field.
   */
  public static void injectCountrySelector(
      LocationSettingsActivity instance, CoordinatorImpl appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectCountryLanguageViewModel(
      LocationSettingsActivity instance,
      CountryLanguageSelectorViewModel countryLanguageSelectorViewModel) {
    instance.countryLanguageSelectorViewModel = countryLanguageSelectorViewModel;
  }

  /**
   * Stores the given OtpViewModel in otpViewModel.
   */
  public static void injectAddressNavigator(
      LocationSettingsActivity instance, OtpViewModel otpViewModel) {
    instance.otpViewModel = otpViewModel;
  }

  public static void injectSwitchCountryViewModel(
      LocationSettingsActivity instance, SwitchCountryViewModel switchCountryViewModel) {
    instance.switchCountryViewModel = switchCountryViewModel;
  }
}
