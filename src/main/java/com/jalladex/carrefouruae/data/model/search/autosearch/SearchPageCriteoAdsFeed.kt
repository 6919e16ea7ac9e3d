/*
 * Feed section wrapping a single Criteo ad item; its sortIndex becomes the inherited sortingIndex.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import com.jalladex.persistence.data.criteo.Criteo

data class SearchPageCriteoAdsFeed(
    val criteoItem: Criteo,
    val sortIndex: Int
) : AutoSearchFeed(sortingIndex = sortIndex)
