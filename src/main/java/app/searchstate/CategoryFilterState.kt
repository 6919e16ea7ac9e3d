/*
 * Carries the loaded category filters as the one successful filter-loading state.
 */
package app.searchstate

import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel

sealed class CategoryFilterState {
    data class CategoryFilterSuccess(
        val filters: List<FilterModel>
    ) : CategoryFilterState()
}
