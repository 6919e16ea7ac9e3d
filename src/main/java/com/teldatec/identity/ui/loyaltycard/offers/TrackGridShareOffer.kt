package com.teldatec.identity.ui.loyaltycard.offers

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

// Reports the offer's activation state from the grid layout of the offer listing.
suspend fun trackGridShareOffer(offerData: LoyaltyOfferData, analyticsHandler: LoyaltyAnalyticsEventsImpl) {
    // Uses the same status mapping as the list variant; only the listing label differs, so reports
    // can be split by layout.
    val status = if (offerData.isActivated.value) "cta_offer_activated" else "cta_offer_deactivated"
    analyticsHandler.offerActivationAndSelection("loyalty_offer_listing_grid", status, offerData)
}
