/*
 * Writes four dependencies into ReturnConfirmedFragment's fields, one static setter each, with no
 * null checks and no required order; the private constructor prevents instances.
 */
package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.myorders.fragments.ReturnConfirmedFragment;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of ReturnConfirmedFragment straight into its fields.
 */
public final class ReturnConfirmedInjector {
  private ReturnConfirmedInjector() {
  }

  public static void setPostOrderViewModel(ReturnConfirmedFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  /**
   * dataHolder receives the ReturnRequestState.
   */
  public static void setReturnRequestState(ReturnConfirmedFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  /**
   * The BaseSharedPreferences lands in a field named appUtils, rather than a preferences-style
   * name as in the other return injectors.
   */
  public static void setBaseSharedPreferences(ReturnConfirmedFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.appUtils = baseSharedPreferences;
  }

  public static void setReturnTracker(ReturnConfirmedFragment instance, ReturnTracker returnTracker) {
    instance.analytics = returnTracker;
  }
}
