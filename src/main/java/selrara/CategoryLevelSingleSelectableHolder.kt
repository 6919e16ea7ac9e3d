/*
 * Binds a single-selectable row at category level: the filter is set on the binding, and the item
 * view receives the filter with its manager, plus the callback it calls when an item's state
 * changes.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter
import app.databinding3.LinearSelectableFilterItemBinding
import filter.FilterItemListener
import product.filters.FilterManager

class CategoryLevelSingleSelectableHolder(dataBinding: LinearSelectableFilterItemBinding) :
    BaseFilterHolder<LinearSelectableFilterItemBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(
        linearSelectableFilter: LinearSelectableFilter,
        filterDataManager: FilterManager,
        filterStateChangeCallback: FilterItemListener
    ) {
        binding.filter = linearSelectableFilter
        binding.itemView.bindFilter(linearSelectableFilter, filterDataManager)
        binding.itemView.setFilterItemStateChangedCallback(filterStateChangeCallback)
    }

    override val layout: Int
        get() = R.layout.item_filter_category_level_single_selectable

    init {
        // The binding is stored before any bindFilter call, since the base receives only the root
        // view; the context is read from the same root.
        binding = dataBinding
        context = binding.root.context
    }
}
