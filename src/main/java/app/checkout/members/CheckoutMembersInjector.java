/*
 * Static setters that write a DealsFragment's fields one at a time: four view models (cart,
 * address, category page and home), a DataSourceProvider and shared preferences. Each method only
 * assigns its argument to one field on the given instance. The calls can therefore run in any
 * order, a null argument is stored as is, and a repeat call overwrites the earlier value.
 */
package app.checkout.members;

import app.address2.AddressViewModel2;
import app.cart7.CartViewModel;
import app.home.HomeViewModel;
import app.singlesource.CategoryPageViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;


public final class CheckoutMembersInjector {
  public static void injectDealsViewModel(DealsFragment instance, CartViewModel dealsViewModel) {
    instance.dealsViewModel = dealsViewModel;
  }

  public static void injectAddressViewModel(DealsFragment instance, AddressViewModel2 addressViewModel) {
    instance.addressViewModel = addressViewModel;
  }

  public static void injectPageComponentsViewModel(DealsFragment instance, CategoryPageViewModel pageComponentsViewModel) {
    instance.pageComponentsViewModel = pageComponentsViewModel;
  }

  public static void injectPageStructureViewModel(DealsFragment instance, HomeViewModel pageStructureViewModel) {
    instance.pageStructureViewModel = pageStructureViewModel;
  }

  public static void injectSchedulerProvider(DealsFragment instance, DataSourceProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectSharedPreferences(DealsFragment instance, BaseSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
