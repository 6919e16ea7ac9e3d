package flutter.home;

import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import app.address2.AddressViewModel2;

import app.postorder.viewmodel.EditOrderViewModel;

import app.singlesource.CategoryPageViewModel;

import dagger.MembersInjector;

/**
 * This shares a package with AddressFragment, so the fields it sets need only package access.
 */
public final class AddressFragmentInjector implements MembersInjector<AddressFragment> {

  /**
   * AddressViewModel2 goes into addressViewModel. The plain AddressViewModel goes into
   * addressViewModelWithMap below.
   */
  public static void injectCheckoutStore(
      AddressFragment instance, AddressViewModel2 addressViewModel) {
    instance.addressViewModel = addressViewModel;
  }

  public static void injectAddressViewModel(
      AddressFragment instance, AddressViewModel addressViewModelWithMap) {
    instance.addressViewModelWithMap = addressViewModelWithMap;
  }

  public static void injectAddressNavigator(
      AddressFragment instance, EditOrderViewModel editOrderViewModel) {
    instance.editOrderViewModel = editOrderViewModel;
  }

  /**
   * Stores the provider as given. Null is not rejected.
   */
  public static void injectUtils(AddressFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAddressTracker(AddressFragment instance,
      CategoryPageViewModel pageComponentsViewModel) {
    instance.pageComponentsViewModel = pageComponentsViewModel;
  }

  public static void injectLocalization(
      AddressFragment instance, BaseSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
