/*
 * Static setters write each injected dependency into a field of MyOrdersListFragment, with no
 * checks and no order between them; the private constructor blocks instances.
 * OrderDetailsViewModel lands in ordersViewModel, PostOrderViewModel in navigationViewModel and
 * OrderTracker in analytics, while the adtech and return-creation view models keep their own
 * names.
 */
package shipment.details;

import app.postorder.orderdetails.OrderDetailsViewModel;
import app.postorder.orderdetails.PostOrderViewModel;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.teldatec.features.postorder.myorders.fragments.MyOrdersListFragment;
import postorder.returns.analytics.OrderTracker;
import postorder.returns.state.ReturnCreationViewModel;

/**
 * Writes the injected members of MyOrdersListFragment straight into its fields.
 */
public final class MyOrdersListInjector {
  private MyOrdersListInjector() {
  }

  public static void setOrderDetailsViewModel(MyOrdersListFragment instance, OrderDetailsViewModel orderDetailsViewModel) {
    instance.ordersViewModel = orderDetailsViewModel;
  }

  public static void setAdtechViewModel(MyOrdersListFragment instance, AdtechViewModel adtechViewModel) {
    instance.adtechViewModel = adtechViewModel;
  }

  public static void setPostOrderViewModel(MyOrdersListFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  /**
   * Here the fragment's analytics field takes an OrderTracker, unlike the return screens, where
   * analytics holds a ReturnTracker.
   */
  public static void setOrderTracker(MyOrdersListFragment instance, OrderTracker orderTracker) {
    instance.analytics = orderTracker;
  }

  public static void setReturnCreationViewModel(MyOrdersListFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.returnCreationViewModel = returnCreationViewModel;
  }
}
