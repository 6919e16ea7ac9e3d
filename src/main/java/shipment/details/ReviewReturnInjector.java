/*
 * Assigns five dependencies of ReviewReturnFragment to its fields, one static setter each, with no
 * null checks and no ordering between the calls; the private constructor stops instantiation.
 */
package shipment.details;

import app.postorder.orderdetails.PostOrderViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.myorders.fragments.ReviewReturnFragment;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of ReviewReturnFragment straight into its fields.
 */
public final class ReviewReturnInjector {
  private ReviewReturnInjector() {
  }

  public static void setPostOrderViewModel(ReviewReturnFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  /**
   * dataHolder receives the ReturnRequestState.
   */
  public static void setReturnRequestState(ReviewReturnFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  public static void setReturnCreationViewModel(ReviewReturnFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.returnCreationViewModel = returnCreationViewModel;
  }

  /**
   * The ReturnTracker goes into analytics.
   */
  public static void setReturnTracker(ReviewReturnFragment instance, ReturnTracker returnTracker) {
    instance.analytics = returnTracker;
  }

  /**
   * The BaseSharedPreferences is stored in sharedPref, singular, unlike sharedPrefs in
   * ShipmentItemDetailsInjector.
   */
  public static void setBaseSharedPreferences(ReviewReturnFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.sharedPref = baseSharedPreferences;
  }
}
