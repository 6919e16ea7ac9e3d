/*
 * Static setters that hand the saved-addresses screen its view model, data source provider and
 * preferences through the activity's property setters, one property per call.
 */
package listener;

import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.jalladex.carrefouruae.address.ui.MyAddressesActivity;

/** Sets the saved-addresses screen's injected fields for injection.AddressComponent. */
public final class MyAddressesActivityInjector {

  private MyAddressesActivityInjector() {
  }

  public static void injectAddressViewModel(MyAddressesActivity instance, AddressViewModel addressViewModel) {
    instance.setAddressViewModel(addressViewModel);
  }

  /**
   * The argument goes to setSharedUtils here, while AddressActivityInjector passes the same type
   * to setAppUtils.
   */
  public static void injectAppUtils(MyAddressesActivity instance, DataSourceProvider appUtils) {
    instance.setSharedUtils(appUtils);
  }

  public static void injectSharedPreferences(MyAddressesActivity instance, BaseSharedPreferences preferences) {
    instance.setBaseSharedPreferences(preferences);
  }
}
