/*
 * Static methods that each pass one dependency to the location picker fragment through its setter:
 * the address, place search and location permission view models, and the shared preferences. The
 * private constructor keeps it from being instantiated.
 */
package form;

import address.form.ChooseLocationFragment;
import app.places.PlaceSearchViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

/** Sets the location picker's injected fields for injection.AddressComponent. */
public final class ChooseLocationFragmentInjector {

  private ChooseLocationFragmentInjector() {
  }

  public static void injectAddressViewModel(ChooseLocationFragment instance, AddressViewModel addressViewModel) {
    instance.setAddressViewModel(addressViewModel);
  }

  public static void injectPlaceSearchViewModel(ChooseLocationFragment instance, PlaceSearchViewModel placeSearchViewModel) {
    // The place search view model is set as the fragment's address location view model.
    instance.setAddressLocationViewModel(placeSearchViewModel);
  }

  public static void injectViewModelFactory(ChooseLocationFragment instance, LocationPermissionViewModel permissionViewModel) {
    instance.setPermissionViewModel(permissionViewModel);
  }

  public static void injectSharedPreferences(ChooseLocationFragment instance, BaseSharedPreferences preferences) {
    instance.setBaseSharedPreferences(preferences);
  }
}
