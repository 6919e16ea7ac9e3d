/*
 * Maps the JSON key "results" to a SearchResult list for Gson, typed as IAcceptableResponse.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class SearchResults(
    @SerializedName("results")
    val results: List<SearchResult>
) : IAcceptableResponse
