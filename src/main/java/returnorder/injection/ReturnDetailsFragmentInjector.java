package returnorder.injection;

import com.teldatec.features.postorder.returnorder.fragments.ReturnDetailsFragment;

import app.returns.analytics.ReturnsAnalytics;
import returnorder.ReturnOrderViewModel;
import returnorder.RmaNumberViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;


public final class ReturnDetailsFragmentInjector
    {
  /**
   * The ReturnsAnalytics argument goes to the analytics field, not a view model field.
   */
  public static void injectViewModel(ReturnDetailsFragment instance, ReturnsAnalytics viewModel) {
    instance.analytics = viewModel;
  }

  /**
   * Stores an RmaNumberViewModel in the returnOrderRepository field.
   */
  public static void injectDetailsRepository(ReturnDetailsFragment instance,
      RmaNumberViewModel returnOrderRepository) {
    instance.returnOrderRepository = returnOrderRepository;
  }

  public static void injectNavigator(ReturnDetailsFragment instance, ReturnOrderViewModel navigator) {
    instance.ordersViewModel = navigator;
  }

  /**
   * The preferences object is written to the shredPrefs field.
   */
  public static void injectSessionHelper(ReturnDetailsFragment instance, BaseSharedPreferences pref) {
    instance.shredPrefs = pref;
  }
}
