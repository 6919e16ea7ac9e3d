/*
 * Declares the suspend calls that loyalty screens use to report user actions. Each call takes only
 * what varies per event, such as a label, a screen name, offer data or a list position, and the
 * implementation adds the fixed attributes.
 */
package com.teldatec.identity.ui.loyaltycard.analytics

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData

interface LoyaltyAnalyticEvent {

    suspend fun continueShopping()

    suspend fun ctaActivatedOffers()

    suspend fun ctaDetailedView()

    suspend fun ctaTotalTransactions()

    suspend fun ctaViewAllOffers()

    suspend fun generateCard(eventLabel: String, screenName: String)

    suspend fun howItWorks()

    suspend fun loyaltyScrollBar()

    suspend fun offerActivationAndSelection(screenName: String, eventLabel: String, data: LoyaltyOfferData)

    suspend fun offerDetailTabsSelection(eventLabel: String)

    suspend fun offerListingPage(eventLabel: String)

    suspend fun promotionDetail(data: LoyaltyOfferData)

    /**
     * index is the offer's position in its list, and the implementation sends it as creative_slot.
     */
    suspend fun selectedPromotion(data: LoyaltyOfferData, index: Int)

    suspend fun transactionDetail(screenName: String)

    suspend fun transactionHistory()

    suspend fun viewPromotion(data: LoyaltyOfferData, index: Int)
}
