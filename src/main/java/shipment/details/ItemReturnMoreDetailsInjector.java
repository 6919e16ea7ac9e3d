/*
 * Five static setters each assign one dependency to a field of ItemReturnMoreDetailsFragment, and
 * the private constructor keeps the class from being instantiated. Field names differ from the
 * setter names: PostOrderViewModel goes to navigationViewModel, ReturnRequestState to dataHolder,
 * ReturnTracker to analytics, ReturnCreationViewModel to viewModel and BaseSharedPreferences to
 * prefs.
 */
package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.myorders.fragments.ItemReturnMoreDetailsFragment;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of ItemReturnMoreDetailsFragment straight into its fields.
 */
public final class ItemReturnMoreDetailsInjector {
  private ItemReturnMoreDetailsInjector() {
  }

  /**
   * The setters are independent of one another, so their call order does not matter, and none
   * rejects null.
   */
  public static void setPostOrderViewModel(ItemReturnMoreDetailsFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  public static void setReturnRequestState(ItemReturnMoreDetailsFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  public static void setReturnTracker(ItemReturnMoreDetailsFragment instance, ReturnTracker returnTracker) {
    instance.analytics = returnTracker;
  }

  public static void setReturnCreationViewModel(ItemReturnMoreDetailsFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.viewModel = returnCreationViewModel;
  }

  public static void setBaseSharedPreferences(ItemReturnMoreDetailsFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.prefs = baseSharedPreferences;
  }
}
