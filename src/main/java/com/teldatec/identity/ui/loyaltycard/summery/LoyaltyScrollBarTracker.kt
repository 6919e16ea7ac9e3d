/*
 * Suspending wrapper that reports the scroll bar event through the loyalty analytics handler; call
 * track from a coroutine.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

class LoyaltyScrollBarTracker(
    private val analyticsHandler: LoyaltyAnalyticsEventsImpl
) {
    suspend fun track() {
        analyticsHandler.loyaltyScrollBar()
    }
}
