package com.teldatec.identity.ui.loyaltycard.offers

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

// Reports the offer's activation state from the list layout of the offer listing.
suspend fun trackListShareOffer(offerData: LoyaltyOfferData, analyticsHandler: LoyaltyAnalyticsEventsImpl) {
    // The status reflects isActivated at the moment of the call; a later toggle is not reported
    // here.
    val status = if (offerData.isActivated.value) "cta_offer_activated" else "cta_offer_deactivated"
    analyticsHandler.offerActivationAndSelection("loyalty_offer_listing_list", status, offerData)
}
