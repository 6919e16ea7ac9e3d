/*
 * Callback contract for category filtering: one call reports a chosen category, the other delivers
 * a possibly null filter list and title.
 */
package filter

import com.jalladex.carrefouruae.feature.product.filters.redesign.BaseCategory
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel

interface CategoryFilterListener {
    fun onCategorySelected(selectedCategory: BaseCategory)
    fun onFilterListLoaded(filters: List<FilterModel?>?, title: String?)
}
