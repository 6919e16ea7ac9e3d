package shipment.analytics

import android.content.Context
import app.analytics.tracker.AnalyticsTracker

/**
 * Reports the shipment tracking page as a screen view.
 */
class ShipmentViewTrackerImpl(private val context: Context) : ShipmentViewTracker {

    override fun trackShipmentView() {
        AnalyticsTracker.trackScreen(context, "shipment_tracking")
    }
}
