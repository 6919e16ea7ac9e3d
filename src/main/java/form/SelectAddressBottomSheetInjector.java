/*
 * Static methods that pass the address picker sheet its address view model and shared preferences
 * through its setters, one dependency per call. The private constructor prevents instances.
 */
package form;

import address.form.SelectAddressBottomSheet;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;

/** Sets the address picker sheet's injected fields for injection.AddressComponent. */
public final class SelectAddressBottomSheetInjector {

  private SelectAddressBottomSheetInjector() {
  }

  public static void injectAddressViewModel(SelectAddressBottomSheet instance, AddressViewModel addressViewModel) {
    instance.setAddressViewModel(addressViewModel);
  }

  public static void injectSharedPreferences(SelectAddressBottomSheet instance, BaseSharedPreferences preferences) {
    instance.setBaseSharedPreferences(preferences);
  }
}
