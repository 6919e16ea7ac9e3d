/*
 * Declares callbacks through which filter models are populated, changed and applied, and through
 * which filter, search-term and sort data are pushed in and read back.
 */
package app.melsaren

import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel

interface FilterCallbacks {

    /**
     * position defaults to 0 when a caller omits it.
     */
    fun onFiltersPopulated(filters: List<FilterModel>, code: String, position: Int = 0)

    fun onFiltersChanged(filters: List<FilterModel>)

    fun applyFilters(filters: List<FilterModel>)

    fun getFilterCount(): Int

    fun updateFilters(filters : List<Filter>, searchTerm : List<String>, sortName: List<Sort>)

    fun getSearchTerm() : String

    fun getSortName() : String
}
