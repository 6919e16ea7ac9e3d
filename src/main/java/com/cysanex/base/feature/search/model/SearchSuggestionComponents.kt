/*
 * Defines the search suggestion component identifiers and a default list made of the recent search
 * and trending search components.
 */
package com.cysanex.base.feature.search.model

import com.cysanex.base.feature.featuretoggle.model.SearchSuggestionComponentItem

object SearchSuggestionComponents {
    const val RECENT_SEARCH = "recent-search"
    const val TRENDING_SEARCH = "trending-search"
    const val ADS_BANNER = "ads-banner"

    /**
     * The ads banner is left out of the fallback, and each call builds a new list.
     */
    fun getFallbackComponentsList(): List<SearchSuggestionComponentItem> {
        return listOf(
            SearchSuggestionComponentItem(RECENT_SEARCH),
            SearchSuggestionComponentItem(TRENDING_SEARCH)
        )
    }
}
