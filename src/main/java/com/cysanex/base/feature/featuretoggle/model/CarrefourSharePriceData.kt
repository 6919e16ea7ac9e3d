/*
 * Gson model holding three nullable text strings for badges and a button.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class CarrefourSharePriceData(
    @SerializedName("sharePriceBadgeText") val sharePrice: String?,
    @SerializedName("joinShareButtonText") val joinShare: String?,
    @SerializedName("saveShareBadgeText") val saveShareBadgeText: String?
)
