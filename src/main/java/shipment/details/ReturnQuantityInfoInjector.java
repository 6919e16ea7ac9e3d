package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.ReturnQuantityInfoBottomSheet;

/**
 * Writes the injected members of ReturnQuantityInfoBottomSheet straight into its fields.
 */
public final class ReturnQuantityInfoInjector {
  private ReturnQuantityInfoInjector() {
  }

  public static void setPostOrderViewModel(ReturnQuantityInfoBottomSheet instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }
}
