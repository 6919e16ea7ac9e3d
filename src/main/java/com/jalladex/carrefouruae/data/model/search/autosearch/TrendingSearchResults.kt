/*
 * One trending search term paired with its integer rank; both values are required.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

data class TrendingSearchResults(
    val searchTerm: String,
    val rank: Int
)
