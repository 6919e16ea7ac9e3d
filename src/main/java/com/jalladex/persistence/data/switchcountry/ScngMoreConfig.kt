/*
 * Holds feature flags that Gson parses from JSON under the annotated keys. Each flag is a nullable
 * Boolean, so an absent key gives null rather than false, and any code that reads a flag has to
 * pick the default itself.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

data class ScngMoreConfig(
    @SerializedName("isMobimartSupported")
    val isMobimartSupported: Boolean?,
    @SerializedName("isSettingsSupported")
    val isSettingsSupported: Boolean?,
    @SerializedName("isPaymentMethodSupported")
    val isPaymentMethodSupported: Boolean?,
    @SerializedName("isShoppingHistorySupported")
    val isShoppingHistorySupported: Boolean?,
    @SerializedName("isContinousScanSupported")
    val isContinousScanSupported: Boolean?,
    @SerializedName("isSoundAndAlertSupported")
    val isSoundAndAlertSupported: Boolean?,
    @SerializedName("isProductRecommendationsSupported")
    val isProductRecommendationsSupported: Boolean?
)
