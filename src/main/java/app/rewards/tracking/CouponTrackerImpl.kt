/*
 * Implements coupon analytics by building events with FirebaseEvents helpers and passing them to
 * the tracker instance fetched from the stored context on every call. Each event also carries the
 * default currency code read from CountryConfigManager at the moment of the call.
 */
package app.rewards.tracking

import android.content.Context
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import app.country.CountryConfigManager

class CouponTrackerImpl(private val context: Context) : CouponTracker {

    override fun trackCouponSelected(screenName: String, couponName: String, cardNumber: String) {
        AnalyticsTracker.getInstance(context).track(FirebaseEvents.shareCouponActivatedEvent(
            screenName,
            couponName,
            cardNumber,
            CountryConfigManager.getDefaultCurrencyCode()))
    }

    override fun trackCouponRemoved(screenName: String, couponName: String, cardNumber: String) {
        AnalyticsTracker.getInstance(context).track(FirebaseEvents.shareCouponDeactivatedEvent(
            screenName,
            couponName,
            cardNumber,
            CountryConfigManager.getDefaultCurrencyCode()))
    }

    /**
     * Unlike the two coupon events, no coupon name is sent here.
     */
    override fun trackCardEvent(screenName: String, cardNumber: String) {
        AnalyticsTracker.getInstance(context).track(FirebaseEvents.transactionHistoryShareEvent(
            screenName,
            cardNumber,
            CountryConfigManager.getDefaultCurrencyCode()))
    }
}
