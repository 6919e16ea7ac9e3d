/*
 * Sends promo banner interactions to analytics as custom events. Each interface callback passes a
 * fixed action name and the banner id to trackCustomEvent. That method builds a parameter map with
 * fixed screen and category values and the default currency code, merges an optional payload, and
 * sends one event through the analytics tracker for this context.
 */
package banner.analytics

import analytics.AnalyticsTracker
import android.content.Context
import app.analytics7.AnalyticsEvent
import app.country.CountryConfigManager
import javax.inject.Inject

class PromoBannerTrackerImpl @Inject constructor(private val context: Context) : PromoBannerTracker {
    private var analytics: AnalyticsTracker = AnalyticsTracker.getInstance(context)
    override fun onBannerClicked(bannerId: String) {
        trackCustomEvent("promo_banner_clicked", bannerId)
    }
    override fun onBannerLearnMoreClicked(bannerId: String) {
        trackCustomEvent("promo_banner_learn_more_clicked", bannerId)
    }
    override fun onBannerViewed(bannerId: String) {
        trackCustomEvent("promo_banner_viewed", bannerId)
    }
    /**
     * The label is the banner id when called from the callbacks above.
     */
    fun trackCustomEvent(action: String, label: String, payload: Map<String, Any>? = null) {
        val params: MutableMap<String, Any> = HashMap()
        params["event_action"] = action
        params["event_label"] = label
        params["screen_name"] = "product_details"
        params["screen_type"] = "product_details"
        params["event_category"] = "user_engagement"
        params["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        // Payload entries are added after the fixed keys, so a payload key such as "screen_name"
        // replaces the fixed value.
        if (payload != null) params.putAll(payload)
        AnalyticsTracker.getInstance(context).track(AnalyticsEvent("custom_event", params))
    }
}
