package com.teldatec.identity.domain.loyaltycard.cardsummary

import com.google.gson.annotations.SerializedName

/**
 * Wraps the JSON points object, which stays null when the key is absent.
 */
data class CardSummeryData(
    @field:SerializedName("points")
    val homeMyClubPoints: HomeMyClubPoints? = null
)
