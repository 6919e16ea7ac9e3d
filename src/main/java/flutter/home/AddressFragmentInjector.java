/*
 * Fills a HomeFragment's dependency fields. The constructor only stores six Providers. Each
 * injectMembers call then asks every Provider for a value and passes it to the matching static
 * setter. The setters do nothing but assign a field, so they can also be called directly: null is
 * stored as given, and a repeat call overwrites the earlier value.
 */
package flutter.home;

import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import app.address2.AddressViewModel2;

import app.postorder.viewmodel.EditOrderViewModel;

import app.singlesource.CategoryPageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of the home screen's HomeFragment (it shares its package).
 */
public final class AddressFragmentInjector implements MembersInjector<HomeFragment> {
  private final Provider<CategoryPageViewModel> pageComponentsViewModelProvider;

  private final Provider<EditOrderViewModel> editOrderViewModelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<AddressViewModel2> addressViewModelProvider;

  /**
   * Holds the base AddressViewModel, which ends up in addressViewModelWithMap.
   * addressViewModelProvider instead supplies AddressViewModel2 for the separate addressViewModel
   * field, so swapping the two would not compile.
   */
  private final Provider<AddressViewModel> addressViewModelWithMapProvider;

  /**
   * Nothing is requested from the Providers here, so no dependency is obtained until injectMembers
   * runs.
   */
  public AddressFragmentInjector(Provider<CategoryPageViewModel> pageComponentsViewModelProvider,
      Provider<EditOrderViewModel> editOrderViewModelProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<AddressViewModel2> addressViewModelProvider,
      Provider<AddressViewModel> addressViewModelWithMapProvider) {
    this.pageComponentsViewModelProvider = pageComponentsViewModelProvider;
    this.editOrderViewModelProvider = editOrderViewModelProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.addressViewModelProvider = addressViewModelProvider;
    this.addressViewModelWithMapProvider = addressViewModelWithMapProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() is called again on every injectMembers call, so whether the fragment receives a fresh
    // or a shared object depends on how each Provider is bound. If a later get() throws, the
    // fields set before it keep their new values.
    injectPageComponentsViewModel(instance, pageComponentsViewModelProvider.get());
    injectEditOrderViewModel(instance, editOrderViewModelProvider.get());
    injectMSchedulerProvider(instance, schedulerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAddressViewModel(instance, addressViewModelProvider.get());
    injectAddressViewModelWithMap(instance, addressViewModelWithMapProvider.get());
  }

  public static void injectAddressViewModel(
      HomeFragment instance, AddressViewModel2 addressViewModel) {
    instance.addressViewModel = addressViewModel;
  }

  /**
   * injectMembers leaves adtechViewModel as it was; only a direct call to this setter assigns it.
   */
  public static void injectAdtechViewModel(HomeFragment instance, AdtechViewModel adtechViewModel) {
    instance.adtechViewModel = adtechViewModel;
  }

  public static void injectAddressViewModelWithMap(
      HomeFragment instance, AddressViewModel addressViewModelWithMap) {
    instance.addressViewModelWithMap = addressViewModelWithMap;
  }

  public static void injectEditOrderViewModel(
      HomeFragment instance, EditOrderViewModel editOrderViewModel) {
    instance.editOrderViewModel = editOrderViewModel;
  }

  public static void injectMSchedulerProvider(HomeFragment instance, SchedulerProvider mSchedulerProvider) {
    instance.mSchedulerProvider = mSchedulerProvider;
  }

  public static void injectPageComponentsViewModel(HomeFragment instance,
      CategoryPageViewModel pageComponentsViewModel) {
    instance.pageComponentsViewModel = pageComponentsViewModel;
  }

  public static void injectSharedPreferences(
      HomeFragment instance, BaseSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
