/*
 * Wraps a list of search history entities in a success state whose toString prints a short label.
 */
package app.searchstate

import com.jalladex.persistence.data.search.SearchHistoryEntity

sealed class SearchHistoryState{
    data class SearchHistorySuccess(
        val searchHistory : List<SearchHistoryEntity>
    ): SearchHistoryState() {
        override fun toString(): String = "Success(searchHistory=$searchHistory)"
    }
}
