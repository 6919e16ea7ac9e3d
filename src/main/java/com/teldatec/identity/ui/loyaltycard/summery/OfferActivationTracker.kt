/*
 * Reports an offer toggle to analytics, tagged with the loyalty home page and an action chosen
 * from the offer's activation flag.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

class OfferActivationTracker(
    private val offer: LoyaltyOfferData,
    private val analyticsHandler: LoyaltyAnalyticsEventsImpl
) {
    suspend fun track() {
        // The flag is read when track runs, so true gives cta_offer_activated and false gives
        // cta_offer_deactivated.
        val action = if (offer.isActivated.value) {
            "cta_offer_activated"
        } else {
            "cta_offer_deactivated"
        }
        analyticsHandler.offerActivationAndSelection(
            "loyalty_home_page",
            action,
            offer

        )
    }
}
