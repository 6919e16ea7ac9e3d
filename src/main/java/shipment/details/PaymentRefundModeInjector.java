/*
 * Assigns each of six dependencies of PaymentRefundModeFragment to its field through one static
 * setter apiece, and the class cannot be instantiated. The setters are independent and unchecked,
 * so a null passed in is stored as is.
 */
package shipment.details;

import app.lorletix.LorleTixViewModel;
import app.postorder.orderdetails.PostOrderViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.myorders.fragments.PaymentRefundModeFragment;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of PaymentRefundModeFragment straight into its fields.
 */
public final class PaymentRefundModeInjector {
  private PaymentRefundModeInjector() {
  }

  /**
   * The PostOrderViewModel is stored as navigationViewModel, the same field name the other return
   * screens use for it.
   */
  public static void setPostOrderViewModel(PaymentRefundModeFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  public static void setReturnTracker(PaymentRefundModeFragment instance, ReturnTracker returnTracker) {
    instance.analytics = returnTracker;
  }

  /**
   * The ReturnRequestState goes into dataHolder, the field name every other injector here that
   * takes one uses.
   */
  public static void setReturnRequestState(PaymentRefundModeFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  public static void setReturnCreationViewModel(PaymentRefundModeFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.returnCreationViewModel = returnCreationViewModel;
  }

  /**
   * Among these injectors, only this screen also receives a LorleTixViewModel.
   */
  public static void setLorleTixViewModel(PaymentRefundModeFragment instance, LorleTixViewModel lorleTixViewModel) {
    instance.lorleTixViewModel = lorleTixViewModel;
  }

  public static void setBaseSharedPreferences(PaymentRefundModeFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
