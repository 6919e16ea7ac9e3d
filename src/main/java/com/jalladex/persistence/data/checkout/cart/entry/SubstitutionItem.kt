/*
 * Pairs an original product detail with its substitute, read from the "original" and "substitute"
 * keys.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null in Kotlin, but Gson does not enforce that when a key is absent.
 */
data class SubstitutionItem(
    @SerializedName("original") val original: OosOriginalProductDetail,
    @SerializedName("substitute") val substitute: OosSubstituteProductDetail
)
