/*
 * Sets the four injected members of ReturnMethodsFragment by direct field assignment, one static
 * setter per member; the private constructor blocks instances.
 */
package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.ReturnMethodsFragment;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of ReturnMethodsFragment straight into its fields.
 */
public final class ReturnMethodsInjector {
  private ReturnMethodsInjector() {
  }

  /**
   * Each setter only assigns, so a null is stored unchanged and the calls may run in any order.
   */
  public static void setPostOrderViewModel(ReturnMethodsFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  /**
   * The ReturnRequestState goes into dataHolder and the ReturnTracker into analytics, matching the
   * field names of the other return screens.
   */
  public static void setReturnRequestState(ReturnMethodsFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  public static void setReturnCreationViewModel(ReturnMethodsFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.returnCreationViewModel = returnCreationViewModel;
  }

  public static void setReturnTracker(ReturnMethodsFragment instance, ReturnTracker returnTracker) {
    instance.analytics = returnTracker;
  }
}
