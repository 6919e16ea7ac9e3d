package impression

import android.view.View
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent

/**
 * Reports a tap on this view to the app's analytics: a click event that names the view by its id.
 */
fun View.trackWithImpressionTracker() {
    val element = if (id == View.NO_ID) "" else resources.getResourceEntryName(id)
    AnalyticsTracker.getInstance(context).track(AnalyticsEvent("click", hashMapOf<String, Any>("element_id" to element)))
}
