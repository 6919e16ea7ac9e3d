/*
 * Wraps the list of trending search terms as an acceptable response.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import com.jalladex.persistence.data.base.IAcceptableResponse

data class SearchTrendingResponse(
    val trendingSearchResults: List<TrendingSearchResults>
) : IAcceptableResponse
