/*
 * Sends leaflet analytics events through a shared AnalyticsTracker obtained from the given
 * Context. Every method sends an AnalyticsEvent named custom_event whose map always has
 * event_category user_engagement and event_action leaflet. The methods differ only in event_label,
 * in whether screen_name and screen_type are fixed to the digital leaflet screen or supplied by
 * the caller, and in whether a language key is added.
 */
package app.leaflet

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import java.util.HashMap

class LeafletAnalyticsTracker(context: Context) {
    /**
     * Looked up once when the tracker is created and reused by every method.
     */
    private var tracker = AnalyticsTracker.getInstance(context)

    /**
     * Sends the cart_icon_clicked label with the fixed digital leaflet screen values and no
     * language key, unlike the other methods.
     */
    fun trackCartIconClicked(isUserLogin: String) {
        tracker.track(
            AnalyticsEvent(
                "custom_event",
                HashMap<String, Any>()
                    .apply {
                        put("event_label", "cart_icon_clicked")
                        put("event_category", "user_engagement")
                        put("event_action", "leaflet")
                        put("screen_name", "/digital_leaflet")
                        put("screen_type", "digital_leaflet")
                    }
            )
        )
    }

    /**
     * The screen values come from the caller, so the same shared event can be reported from
     * different screens; language is always added.
     */
    fun trackLeafletShared(
        screenName: String,
        screenType: String,
        isUserLogin: String,
        language: String
    ) {
        tracker.track(
            AnalyticsEvent(
                "custom_event",
                HashMap<String, Any>()
                    .apply {
                        put("event_label", "shared")
                        put("event_category", "user_engagement")
                        put("event_action", "leaflet")
                        put("screen_name", screenName)
                        put("screen_type", screenType)
                        put("language", language)
                    }
            )
        )
    }

    /**
     * Same map shape as trackLeafletShared; only event_label differs (downloaded).
     */
    fun trackLeafletDownloaded(
        screenName: String,
        screenType: String,
        isUserLogin: String,
        language: String
    ) {
        tracker.track(
            AnalyticsEvent(
                "custom_event",
                HashMap<String, Any>()
                    .apply {
                        put("event_label", "downloaded")
                        put("event_category", "user_engagement")
                        put("event_action", "leaflet")
                        put("screen_name", screenName)
                        put("screen_type", screenType)
                        put("language", language)
                    }
            )
        )
    }

    /**
     * Same map shape as the shared and downloaded events, labelled clicked.
     */
    fun trackLeafletClicked(
        screenName: String,
        screenType: String,
        isUserLogin: String,
        language: String
    ) {
        tracker.track(
            AnalyticsEvent(
                "custom_event",
                HashMap<String, Any>()
                    .apply {
                        put("event_label", "clicked")
                        put("event_category", "user_engagement")
                        put("event_action", "leaflet")
                        put("screen_name", screenName)
                        put("screen_type", screenType)
                        put("language", language)
                    }
            )
        )
    }

    /**
     * Uses the fixed digital leaflet screen values like the cart icon event but also records
     * language.
     */
    fun trackShowProducts(isUserLogin: String, language: String) {
        tracker.track(
            AnalyticsEvent(
                "custom_event",
                HashMap<String, Any>()
                    .apply {
                        put("event_label", "show_products")
                        put("event_category", "user_engagement")
                        put("event_action", "leaflet")
                        put("screen_name", "/digital_leaflet")
                        put("screen_type", "digital_leaflet")
                        put("language", language)
                    }
            )
        )
    }
}
