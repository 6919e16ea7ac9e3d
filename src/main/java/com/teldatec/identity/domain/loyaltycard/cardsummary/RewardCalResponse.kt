/*
 * Gson response wrapper whose "data" field carries the reward calculation summary.
 */
package com.teldatec.identity.domain.loyaltycard.cardsummary

import com.google.gson.annotations.SerializedName

data class RewardCalResponse(
    @SerializedName("data") var shareRewardCalData : ShareRewardCalData?
)
