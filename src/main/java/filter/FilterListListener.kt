/*
 * Callback contract reporting the currently selected filters, a list that may be null.
 */
package filter

import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel

interface FilterListListener {

    fun onFilterListUpdated(selectedFilters: List<FilterModel>?)
}
