/*
 * Static setters that pass each injected dependency to the address activity through its property
 * setters instead of writing fields. Each call sets one property, independent of the others.
 */
package listener;

import app.places.PlaceSearchViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.jalladex.carrefouruae.address.ui.AddressActivity;

/** Sets the address flow host's injected fields for injection.AddressComponent. */
public final class AddressActivityInjector {

  /**
   * Private, so only the static setters are used.
   */
  private AddressActivityInjector() {
  }

  public static void injectAddressViewModel(AddressActivity instance, AddressViewModel addressViewModel) {
    instance.setAddressViewModel(addressViewModel);
  }

  public static void injectPlaceSearchViewModel(AddressActivity instance, PlaceSearchViewModel placeSearchViewModel) {
    instance.setPlaceSearchViewModel(placeSearchViewModel);
  }

  /**
   * The DataSourceProvider arrives under the name appUtils.
   */
  public static void injectAppUtils(AddressActivity instance, DataSourceProvider appUtils) {
    instance.setAppUtils(appUtils);
  }

  public static void injectSharedPreferences(AddressActivity instance, BaseSharedPreferences preferences) {
    instance.setBaseSharedPreferences(preferences);
  }
}
