/*
 * Static methods that each hand one dependency to the address form fragment through its setter.
 * They cover the address, OTP and city-area view models, the scheduler provider, the shared
 * preferences and a Labeled value. The private constructor keeps the class from being
 * instantiated.
 */
package form;

import address.form.AddEditAddressFormFragment;
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.Labeled;
import com.cysanex.base.utils.SchedulerProvider;

/**
 * Sets the address form's injected fields; injection.AddressComponent calls one method per field.
 */
public final class AddEditAddressFormInjector {

  private AddEditAddressFormInjector() {
  }

  public static void injectAddressViewModel(AddEditAddressFormFragment instance, AddressViewModel addressViewModel) {
    instance.setAddressViewModel(addressViewModel);
  }

  /**
   * Method and setter names differ here and below: injectAppUtils calls setUtils, injectUtils
   * calls setPhoneNumberRepo, and injectCityAreaViewModel calls setDeliveryAreaViewModel.
   */
  public static void injectAppUtils(AddEditAddressFormFragment instance, SchedulerProvider utils) {
    instance.setUtils(utils);
  }

  public static void injectSharedPreferences(AddEditAddressFormFragment instance, BaseSharedPreferences preferences) {
    instance.setBasedSharedPreferences(preferences);
  }

  public static void injectUtils(AddEditAddressFormFragment instance, Labeled phoneNumberRepo) {
    instance.setPhoneNumberRepo(phoneNumberRepo);
  }

  public static void injectAddressOtpViewModel(AddEditAddressFormFragment instance, AddressOtpViewModel addressOtpViewModel) {
    instance.setAddressOtpViewModel(addressOtpViewModel);
  }

  public static void injectCityAreaViewModel(AddEditAddressFormFragment instance, CityAreaViewModel cityAreaViewModel) {
    instance.setDeliveryAreaViewModel(cityAreaViewModel);
  }
}
