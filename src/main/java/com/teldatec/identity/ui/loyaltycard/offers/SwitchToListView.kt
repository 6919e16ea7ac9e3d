package com.teldatec.identity.ui.loyaltycard.offers

import com.cysanex.base.feature.loyalty.OfferListType
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl

// Stores the list layout as the preferred offer layout and reports the change.
suspend fun switchToListView( sharedPreferences: BaseSharedPreferences ,
                              analyticsHandler: LoyaltyAnalyticsEventsImpl) {
    // The preference is saved before reporting, so the list layout stays stored even if the
    // analytics call suspends or throws.
    sharedPreferences.saveOfferListType(OfferListType.ListView)
    analyticsHandler.offerListingPage("view_changed_to_list")
}
