/*
 * Gson response model: the JSON "data" array is read into searchTerms, one Data entry per
 * suggestion.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class AutoSuggest(
    @SerializedName("data")
    val searchTerms: List<Data>
) : AcceptableResponse
