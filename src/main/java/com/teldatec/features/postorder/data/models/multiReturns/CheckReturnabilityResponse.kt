/*
 * Gson-mapped result of a returnability check, sorting Item entries into three lists named for
 * SSR, C4C and not eligible.
 */
package com.teldatec.features.postorder.data.models.multiReturns

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, because Gson leaves a field null when its JSON key is absent, so
 * callers must null-check each list.
 */
data class CheckReturnabilityResponse(
    @SerializedName("returnEligible")
    val returnEligible: Boolean?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("itemsEligibleForSSR")
    val itemsEligibleForSSR: List<Item>?,
    @SerializedName("itemsEligibleForC4C")
    val itemsEligibleForC4C: List<Item>?,
    @SerializedName("itemsNotEligibleForReturn")
    val itemsNotEligibleForReturn: List<Item>?
)
