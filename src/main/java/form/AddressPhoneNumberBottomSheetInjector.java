/*
 * A static method that hands the phone number sheet its OTP view model through the sheet's setter.
 * The private constructor keeps the class from having instances.
 */
package form;

import address.form.AddressPhoneNumberBottomSheet;
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel;

/** Sets the phone verification sheet's injected field for injection.AddressComponent. */
public final class AddressPhoneNumberBottomSheetInjector {

  private AddressPhoneNumberBottomSheetInjector() {
  }

  public static void injectAddressOtpViewModel(AddressPhoneNumberBottomSheet instance, AddressOtpViewModel addressOtpViewModel) {
    instance.setAddressOtpViewModel(addressOtpViewModel);
  }
}
