package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.OrderSummaryBottomSheetFragment;

/**
 * Writes the injected members of OrderSummaryBottomSheetFragment straight into its fields.
 */
public final class OrderSummaryInjector {
  private OrderSummaryInjector() {
  }

  public static void setPostOrderViewModel(OrderSummaryBottomSheetFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }
}
