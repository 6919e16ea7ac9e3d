package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.ReturnReasonsBottomSheet;

/**
 * Writes the injected members of ReturnReasonsBottomSheet straight into its fields.
 */
public final class ReturnReasonsInjector {
  private ReturnReasonsInjector() {
  }

  public static void setPostOrderViewModel(ReturnReasonsBottomSheet instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }
}
