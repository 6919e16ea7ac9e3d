/*
 * Reports an offer's activation toggle to loyalty analytics, using the home-page screen name.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

suspend fun activateOffer(offer: LoyaltyOfferData, analyticsHandler: LoyaltyAnalyticsEventsImpl) {
    // The label follows isActivated at call time: true logs cta_offer_activated and false logs
    // cta_offer_deactivated.
    analyticsHandler.offerActivationAndSelection(
        "loyalty_home_page",
        if (offer.isActivated.value) "cta_offer_activated" else "cta_offer_deactivated",
        offer,
    )
}
