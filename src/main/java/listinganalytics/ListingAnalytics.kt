/*
 * Builds a flat parameter map for an empty listing and sends it as one custom event through the
 * analytics tracker, which it gets from the application instance.
 */
package listinganalytics

import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import com.jalladex.carrefouruae.app.CarrefourApplication

/**
 * The listing screens' own analytics records.
 */
object ListingAnalytics {

    /**
     * Records a listing that came back empty, with where it was asked from and what it asked for.
     */
    fun trackNoResults(
        area: String?,
        storeId: String?,
        city: String?,
        country: String?,
        filter: String?,
        label: String?,
        categoryId: String?,
        language: String?,
        keyword: String?,
        categoryName: String?,
        page: Int
    ) {
        // Each string argument is sent with null replaced by an empty string, so the event always
        // carries the same keys. The page stays an Int.
        val params = HashMap<String, Any>()
        params["event_category"] = "user_engagement"
        params["event_action"] = "listing_no_results"
        params["area"] = area ?: ""
        params["store_id"] = storeId ?: ""
        params["city"] = city ?: ""
        params["country"] = country ?: ""
        params["filter"] = filter ?: ""
        params["listing_label"] = label ?: ""
        params["category_id"] = categoryId ?: ""
        params["language"] = language ?: ""
        params["search_keyword"] = keyword ?: ""
        params["category_name"] = categoryName ?: ""
        params["page"] = page
        // The tracker is looked up from the application instance on each call.
        AnalyticsTracker.getInstance(CarrefourApplication.getInstance()).track(AnalyticsEvent("custom_event", params))
    }
}
