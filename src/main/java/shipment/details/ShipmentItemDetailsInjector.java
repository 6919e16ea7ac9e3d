/*
 * Assigns all eight injected members of ShipmentItemDetailsFragment, one static setter per field,
 * and the private constructor prevents instances. The fields and their names match
 * ShipmentDetailsInjector's, except that the return-creation view model is held as
 * returnCreationViewModel rather than returnCreationVM, and this fragment also takes
 * BaseSharedPreferences.
 */
package shipment.details;

import app.postorder.orderdetails.OrderDetailsViewModel;
import app.postorder.orderdetails.PostOrderViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.features.postorder.myorders.fragments.ShipmentItemDetailsFragment;
import postorder.returns.analytics.OrderTracker;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.analytics.ShipmentTracker;
import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of ShipmentItemDetailsFragment straight into its fields.
 */
public final class ShipmentItemDetailsInjector {
  private ShipmentItemDetailsInjector() {
  }

  /**
   * No setter checks its argument, so a null is stored as given, and the setters can be called in
   * any order.
   */
  public static void setPostOrderViewModel(ShipmentItemDetailsFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  /**
   * analytics holds the OrderTracker; the ReturnTracker has its own createReturnAnalytics field.
   */
  public static void setOrderTracker(ShipmentItemDetailsFragment instance, OrderTracker orderTracker) {
    instance.analytics = orderTracker;
  }

  public static void setReturnCreationViewModel(ShipmentItemDetailsFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.returnCreationViewModel = returnCreationViewModel;
  }

  public static void setReturnRequestState(ShipmentItemDetailsFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  public static void setReturnTracker(ShipmentItemDetailsFragment instance, ReturnTracker returnTracker) {
    instance.createReturnAnalytics = returnTracker;
  }

  public static void setOrderDetailsViewModel(ShipmentItemDetailsFragment instance, OrderDetailsViewModel orderDetailsViewModel) {
    instance.ordersViewModel = orderDetailsViewModel;
  }

  /**
   * The BaseSharedPreferences is stored under sharedPrefs.
   */
  public static void setBaseSharedPreferences(ShipmentItemDetailsFragment instance, BaseSharedPreferences baseSharedPreferences) {
    instance.sharedPrefs = baseSharedPreferences;
  }

  /**
   * The ShipmentTracker goes to serialReturnerAnalytics.
   */
  public static void setShipmentTracker(ShipmentItemDetailsFragment instance, ShipmentTracker shipmentTracker) {
    instance.serialReturnerAnalytics = shipmentTracker;
  }
}
