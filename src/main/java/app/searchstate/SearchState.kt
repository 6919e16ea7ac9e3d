/*
 * Represents a search as idle, success with AutoSearchFeed items plus their filter, or empty with
 * just the filter.
 */
package app.searchstate

import com.jalladex.carrefouruae.data.model.search.autosearch.AutoSearchFeed

sealed class SearchState{
    /**
     * This is a singleton object, so every idle state is the same instance.
     */
    object SearchIdleState : SearchState()

    data class SearchSuccessState(
        val searchResultItems: ArrayList<AutoSearchFeed>,
        val filter: String?
    ) : SearchState() {
        override fun toString(): String =
            "Success(searchResultItems=$searchResultItems, filter=$filter)"
    }

    data class SearchEmptyState(
        val filter: String?
    ) : SearchState() {
        override fun toString(): String = "Empty(filter=$filter)"
    }
}
