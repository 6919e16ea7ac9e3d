/*
 * Four static setters write ReturnDetailsFragment's public fields for returns analytics, two
 * return-order view models and shared preferences, each as a direct assignment without checks.
 */
package returnorder.injection;

import com.teldatec.features.postorder.returnorder.fragments.ReturnDetailsFragment;

import app.returns.analytics.ReturnsAnalytics;
import returnorder.ReturnOrderViewModel;
import returnorder.RmaNumberViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;


public final class ReturnDetailsFragmentInjector
    {
  public static void injectAnalytics(ReturnDetailsFragment instance, ReturnsAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The method and field names say repository, but the type is RmaNumberViewModel;
   * ReturnsAndRefundsFragmentInjector stores the same type as navigationViewModel.
   */
  public static void injectDetailsRepository(ReturnDetailsFragment instance,
      RmaNumberViewModel returnOrderRepository) {
    instance.returnOrderRepository = returnOrderRepository;
  }

  public static void injectOrdersViewModel(ReturnDetailsFragment instance, ReturnOrderViewModel ordersViewModel) {
    instance.ordersViewModel = ordersViewModel;
  }

  public static void injectShredPrefs(ReturnDetailsFragment instance, BaseSharedPreferences shredPrefs) {
    instance.shredPrefs = shredPrefs;
  }
}
