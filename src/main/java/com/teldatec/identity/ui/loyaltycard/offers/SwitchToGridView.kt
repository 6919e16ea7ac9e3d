package com.teldatec.identity.ui.loyaltycard.offers

import com.cysanex.base.feature.loyalty.OfferListType
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

// Stores the grid layout as the preferred offer layout and reports the change.
suspend fun switchToGridView( sharedPreferences: BaseSharedPreferences,
                              analyticsHandler: LoyaltyAnalyticsEventsImpl) {
    // Saved first so the chosen grid layout persists even if the analytics call suspends or
    // throws.
    sharedPreferences.saveOfferListType(OfferListType.GridView)
    analyticsHandler.offerListingPage("view_changed_to_grid")
}
