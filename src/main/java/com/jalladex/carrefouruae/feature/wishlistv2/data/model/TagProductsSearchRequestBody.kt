/*
 * Gson request payload for a keyword-based product search: the Keyword entries go under keywords,
 * with display currency, language, a free-form string map of location parameters and a page size.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.google.gson.annotations.SerializedName

data class TagProductsSearchRequestBody(
    @SerializedName("displayCurr")
    val displayCurr: String,
    @SerializedName("keywords")
    val keywords: List<Keyword>,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("locationParams")
    val locationParams: Map<String, String>,
    @SerializedName("pageSize")
    val pageSize: Int
)
