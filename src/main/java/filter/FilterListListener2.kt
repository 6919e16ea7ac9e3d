/*
 * Receives a filter list whenever it updates; the list may be null.
 */
package filter

import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel

interface FilterListListener2 {
    fun onFilterListUpdated(filters: List<FilterModel>?)
}
