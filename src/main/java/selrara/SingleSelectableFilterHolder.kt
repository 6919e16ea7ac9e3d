/*
 * Binds a single-selectable filter row: the filter is set on the binding, and the filter item view
 * receives the filter, the filter manager and the callback for item state changes.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter
import app.databinding3.SingleSelectableFilterItemBinding
import filter.FilterItemListener
import product.filters.FilterManager

class SingleSelectableFilterHolder(dataBinding: SingleSelectableFilterItemBinding) :
    BaseFilterHolder<SingleSelectableFilterItemBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(
        linearSelectableFilter: LinearSelectableFilter,
        filterDataManager: FilterManager,
        filterStateChangeCallback: FilterItemListener
    ) {
        binding.filter = linearSelectableFilter
        binding.filterItemView.bindFilter(linearSelectableFilter, filterDataManager)
        binding.filterItemView.setFilterItemStateChangedCallback(filterStateChangeCallback)
    }

    override val layout: Int
        get() = R.layout.item_filter_single_selectable

    init {
        // The base gets only the root view, so the binding is assigned here before bindFilter
        // runs; the context is read from that root.
        binding = dataBinding
        context = binding.root.context
    }
}
