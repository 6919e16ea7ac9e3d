package com.jalladex.carrefouruae.data.model.search.autosearch

/**
 * sortIndex is also passed to the base constructor.
 */
data class TrendingSearchFeed(
    val list: List<TrendingSearchResults>,
    val sortIndex: Int
) : AutoSearchFeed(sortIndex)
