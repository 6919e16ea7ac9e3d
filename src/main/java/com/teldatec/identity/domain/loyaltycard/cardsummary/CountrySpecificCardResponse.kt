package com.teldatec.identity.domain.loyaltycard.cardsummary

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper that Gson fills by reading the data key into countrySpecificCard.
 */
data class CountrySpecificCardResponse
    (
    @field:SerializedName("data")
    var countrySpecificCard: CountrySpecificCard
)
