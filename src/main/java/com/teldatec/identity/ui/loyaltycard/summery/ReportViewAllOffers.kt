/*
 * Suspends while the analytics handler records the view-all-offers call-to-action event.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

suspend fun reportViewAllOffers(analyticsHandler: LoyaltyAnalyticsEventsImpl) {
    analyticsHandler.ctaViewAllOffers()
}
