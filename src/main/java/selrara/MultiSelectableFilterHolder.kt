/*
 * Binds a grid-style multi-selectable filter row: the filter goes into the binding, and the item
 * view receives the filter, the filter manager and the callback for item state changes.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.GridSelectableFilter
import app.databinding3.FilterMultiSelectableBinding
import filter.FilterItemListener
import product.filters.FilterManager

class MultiSelectableFilterHolder(dataBinding: FilterMultiSelectableBinding) : BaseFilterHolder<FilterMultiSelectableBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(
        gridSelectableFilter: GridSelectableFilter,
        filterDataManager: FilterManager,
        filterItemStateChangeCallback: FilterItemListener
    ) {
        binding.setFilter(gridSelectableFilter)
        binding.itemView.bind(gridSelectableFilter, filterDataManager)
        binding.itemView.setFilterItemStateChangedCallback(filterItemStateChangeCallback)
    }

    override val layout: Int
        get() = R.layout.item_filter_multi_selectable

    init {
        // Assigns the binding, which the base does not get from the root view alone, before
        // bindFilter uses it, and reads the context from that root.
        binding = dataBinding
        context = binding.root.context
    }
}
