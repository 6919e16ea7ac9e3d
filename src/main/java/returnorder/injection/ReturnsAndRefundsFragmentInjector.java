package returnorder.injection;

import com.teldatec.features.postorder.returnorder.fragments.ReturnsAndRefundsFragment;

import app.returns.analytics.ReturnsAnalytics;
import returnorder.ReturnOrderViewModel;
import returnorder.RmaNumberViewModel;


public final class ReturnsAndRefundsFragmentInjector
    {
  /**
   * Stores ReturnsAnalytics in the analytics field.
   */
  public static void injectViewModel(ReturnsAndRefundsFragment instance,
      ReturnsAnalytics viewModel) {
    instance.analytics = viewModel;
  }

  /**
   * The RmaNumberViewModel argument goes to navigationViewModel.
   */
  public static void injectRepository(ReturnsAndRefundsFragment instance,
      RmaNumberViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }

  /**
   * The ReturnOrderViewModel argument goes to ordersViewModel.
   */
  public static void injectNavigator(ReturnsAndRefundsFragment instance,
      ReturnOrderViewModel navigator) {
    instance.ordersViewModel = navigator;
  }
}
