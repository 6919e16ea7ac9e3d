/*
 * Static setters that write each dependency straight into a field of an existing
 * MyOrdersActivityV3, with no other logic or state. Field names differ from the setter names: the
 * PostOrderViewModel goes into navigationViewModel, the ReturnRequestState into dataHolder, the
 * OrderTracker into analytics and the preferences into prefs. Each call overwrites the field and
 * checks nothing, including null.
 */
package app.myorders;

import app.postorder.orderdetails.PostOrderViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3;
import postorder.returns.analytics.OrderTracker;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of MyOrdersActivityV3 straight into its fields.
 */
public final class MyOrdersActivityInjector {
  /**
   * Private, so the class is used only through its static setters.
   */
  private MyOrdersActivityInjector() {
  }

  public static void setPostOrderViewModel(MyOrdersActivityV3 instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  public static void setReturnRequestState(MyOrdersActivityV3 instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  public static void setOrderTracker(MyOrdersActivityV3 instance, OrderTracker orderTracker) {
    instance.analytics = orderTracker;
  }

  public static void setBaseSharedPreferences(MyOrdersActivityV3 instance, BaseSharedPreferences baseSharedPreferences) {
    instance.prefs = baseSharedPreferences;
  }
}
