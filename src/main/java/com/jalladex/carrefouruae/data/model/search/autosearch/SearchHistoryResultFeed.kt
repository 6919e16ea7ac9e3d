/*
 * Feed section holding stored search history entries; sortIndex is passed up as
 * AutoSearchFeed.sortingIndex to place it.
 */
package com.jalladex.carrefouruae.data.model.search.autosearch

import com.jalladex.persistence.data.search.SearchHistoryEntity

data class SearchHistoryResultFeed(
    val items: List<SearchHistoryEntity>,
    val sortIndex: Int
) : AutoSearchFeed(sortingIndex = sortIndex)
