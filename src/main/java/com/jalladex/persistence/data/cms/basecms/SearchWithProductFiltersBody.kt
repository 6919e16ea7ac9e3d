/*
 * Request body for a product search, carrying manual carousel payloads, location parameters under
 * the key "locationParams" and a language code.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class SearchWithProductFiltersBody(
    @SerializedName("products") val products: List<ManualCarouselSearchPayload>,
    @SerializedName("locationParams") val areaLocationParams: Map<String, String>,
    @SerializedName("lang") val lang: String
)
