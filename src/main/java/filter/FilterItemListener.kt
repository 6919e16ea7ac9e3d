/*
 * Callback contract through which a single chosen filter is reported.
 */
package filter

import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel

interface FilterItemListener {
    fun onFilterSelected(selectedFilter: FilterModel)
}
