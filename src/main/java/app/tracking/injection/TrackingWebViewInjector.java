/*
 * Sets the activity's orderHistoryAnalytics field to the given ShipmentViewTracker by direct
 * assignment, so that field must stay public for this class to reach it.
 */
package app.tracking.injection;

import com.teldatec.features.postorder.detail.view.activity.TrackingWebViewActivity;

import shipment.analytics.ShipmentViewTracker;


public final class TrackingWebViewInjector {

  public static void injectOrderHistoryAnalytics(TrackingWebViewActivity instance, ShipmentViewTracker orderHistoryAnalytics) {
    instance.orderHistoryAnalytics = orderHistoryAnalytics;
  }
}
