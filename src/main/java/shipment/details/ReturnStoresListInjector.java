/*
 * Gives ReturnStoresListBottomSheet its PostOrderViewModel and ReturnTracker by writing them
 * straight into its navigationViewModel and analytics fields, with no checks; the private
 * constructor keeps the class static-only.
 */
package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.ReturnStoresListBottomSheet;
import postorder.returns.analytics.ReturnTracker;

/**
 * Writes the injected members of ReturnStoresListBottomSheet straight into its fields.
 */
public final class ReturnStoresListInjector {
  private ReturnStoresListInjector() {
  }

  public static void setPostOrderViewModel(ReturnStoresListBottomSheet instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  public static void setReturnTracker(ReturnStoresListBottomSheet instance, ReturnTracker returnTracker) {
    instance.analytics = returnTracker;
  }
}
