package com.jalladex.carrefouruae.data.model.search.autosearch

/**
 * sortIndex overrides the base property and is also passed to the base constructor.
 */
data class TrendingSearchFeed(
    val list: List<TrendingSearchResults>,
    override val sortIndex: Int
) : AutoSearchFeed(sortIndex)
