/*
 * Writes three dependencies into ReturnableItemsFragment's fields through static setters; no
 * setter checks its argument, and none depends on another having been called.
 */
package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.ReturnableItemsFragment;
import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of ReturnableItemsFragment straight into its fields.
 */
public final class ReturnableItemsInjector {
  private ReturnableItemsInjector() {
  }

  public static void setPostOrderViewModel(ReturnableItemsFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  /**
   * dataHolder takes the ReturnRequestState.
   */
  public static void setReturnRequestState(ReturnableItemsFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  /**
   * The return-creation view model goes into a field named returnCreationVM, as in
   * ShipmentDetailsInjector, rather than returnCreationViewModel.
   */
  public static void setReturnCreationViewModel(ReturnableItemsFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.returnCreationVM = returnCreationViewModel;
  }
}
