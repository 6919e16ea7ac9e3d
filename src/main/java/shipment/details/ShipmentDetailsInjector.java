/*
 * Writes seven dependencies into ShipmentDetailsFragment's fields, each through its own static
 * setter, and the private constructor leaves the class static-only. The setters neither check nor
 * depend on each other, so any call order gives the same fields.
 */
package shipment.details;

import app.postorder.orderdetails.OrderDetailsViewModel;
import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.features.postorder.myorders.fragments.ShipmentDetailsFragment;
import postorder.returns.analytics.OrderTracker;
import postorder.returns.analytics.ReturnTracker;
import postorder.returns.analytics.ShipmentTracker;
import postorder.returns.state.ReturnCreationViewModel;
import postorder.returns.state.ReturnRequestState;

/**
 * Writes the injected members of ShipmentDetailsFragment straight into its fields.
 */
public final class ShipmentDetailsInjector {
  private ShipmentDetailsInjector() {
  }

  /**
   * OrderDetailsViewModel is held as ordersViewModel.
   */
  public static void setOrderDetailsViewModel(ShipmentDetailsFragment instance, OrderDetailsViewModel orderDetailsViewModel) {
    instance.ordersViewModel = orderDetailsViewModel;
  }

  public static void setPostOrderViewModel(ShipmentDetailsFragment instance, PostOrderViewModel postOrderViewModel) {
    instance.navigationViewModel = postOrderViewModel;
  }

  /**
   * The OrderTracker goes into analytics, while the ReturnTracker is kept apart in
   * createReturnAnalytics, so the two trackers never share a field.
   */
  public static void setOrderTracker(ShipmentDetailsFragment instance, OrderTracker orderTracker) {
    instance.analytics = orderTracker;
  }

  public static void setReturnRequestState(ShipmentDetailsFragment instance, ReturnRequestState returnRequestState) {
    instance.dataHolder = returnRequestState;
  }

  /**
   * The ReturnCreationViewModel goes into returnCreationVM.
   */
  public static void setReturnCreationViewModel(ShipmentDetailsFragment instance, ReturnCreationViewModel returnCreationViewModel) {
    instance.returnCreationVM = returnCreationViewModel;
  }

  /**
   * The ShipmentTracker is stored in serialReturnerAnalytics, the same field name
   * ShipmentItemDetailsInjector uses.
   */
  public static void setShipmentTracker(ShipmentDetailsFragment instance, ShipmentTracker shipmentTracker) {
    instance.serialReturnerAnalytics = shipmentTracker;
  }

  public static void setReturnTracker(ShipmentDetailsFragment instance, ReturnTracker returnTracker) {
    instance.createReturnAnalytics = returnTracker;
  }
}
