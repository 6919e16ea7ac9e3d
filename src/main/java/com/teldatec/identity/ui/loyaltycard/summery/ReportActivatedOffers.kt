/*
 * Suspends while the analytics handler records the activated-offers call-to-action event.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

suspend fun reportActivatedOffers(analyticsHandler: LoyaltyAnalyticsEventsImpl) {
    analyticsHandler.ctaActivatedOffers()
}
