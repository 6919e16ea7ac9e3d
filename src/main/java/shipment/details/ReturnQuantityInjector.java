package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.ReturnQuantityBottomSheet;

/**
 * Writes the injected members of ReturnQuantityBottomSheet straight into its fields.
 */
public final class ReturnQuantityInjector {
  private ReturnQuantityInjector() {
  }

  public static void setPostOrderViewModel(ReturnQuantityBottomSheet instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }
}
