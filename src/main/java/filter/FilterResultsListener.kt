/*
 * Callback contract that delivers the applied filters grouped under String keys, plus an optional
 * price range.
 */
package filter

import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter

interface FilterResultsListener {
    fun onFiltersAndPriceApplied(
        selectedFilters: Map<String, List<FilterModel>>,
        priceRangeFilter: PriceRangeFilter?
    )
}
