package app.tracking.injection;

import com.teldatec.features.postorder.detail.view.activity.TrackingWebViewActivity;

import shipment.analytics.ShipmentViewTracker;

import dagger.MembersInjector;

/**
 * Assigns straight to the activity's field, so that field must stay public.
 */
public final class TrackingWebViewInjector implements MembersInjector<TrackingWebViewActivity> {

  public static void injectHelper(TrackingWebViewActivity instance, ShipmentViewTracker helper) {
    instance.orderHistoryAnalytics = helper;
  }
}
