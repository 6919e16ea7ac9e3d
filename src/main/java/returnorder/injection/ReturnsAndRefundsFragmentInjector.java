/*
 * Three static setters fill ReturnsAndRefundsFragment's public analytics, navigationViewModel and
 * ordersViewModel fields directly, with no checks and no state of their own, so the order of calls
 * does not matter.
 */
package returnorder.injection;

import com.teldatec.features.postorder.returnorder.fragments.ReturnsAndRefundsFragment;

import app.returns.analytics.ReturnsAnalytics;
import returnorder.ReturnOrderViewModel;
import returnorder.RmaNumberViewModel;


public final class ReturnsAndRefundsFragmentInjector
    {
  /**
   * Uses the same ReturnsAnalytics type as ReturnDetailsFragmentInjector.injectAnalytics.
   */
  public static void injectAnalytics(ReturnsAndRefundsFragment instance,
      ReturnsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationViewModel(ReturnsAndRefundsFragment instance,
      RmaNumberViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }

  public static void injectOrdersViewModel(ReturnsAndRefundsFragment instance,
      ReturnOrderViewModel ordersViewModel) {
    instance.ordersViewModel = ordersViewModel;
  }
}
