package com.teldatec.identity.domain.loyaltycard.cardsummary

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the data key to cardSummaryData, and the other fields by their own names, defaulting
 * to zero or false.
 */
data class CardSummaryResponse
    (
    var couponsCount: Int = 0,
    var vouchersCount: Int = 0,
    @field:SerializedName("data")
    val cardSummaryData: CardSummeryData? = null,
    var isShowWelcomeShare: Boolean = false
)
