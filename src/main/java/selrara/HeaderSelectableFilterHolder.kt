/*
 * Binds a header-style selectable filter row by putting the filter into the binding and passing it
 * with the filter manager to the item view; no callback is registered here.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.HeaderSelectableFilter
import app.databinding3.HeaderSelectableFilterBinding
import product.filters.FilterManager

class HeaderSelectableFilterHolder(dataBinding: HeaderSelectableFilterBinding) : BaseFilterHolder<HeaderSelectableFilterBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(
        headerSelectableFilter: HeaderSelectableFilter,
        filterDataManager: FilterManager
    ) {
        binding.setFilter(headerSelectableFilter)
        binding.itemView.bind(headerSelectableFilter, filterDataManager)
    }

    override val layout: Int
        get() = R.layout.item_filter_header_selectable

    init {
        // Stores the binding the base cannot get from the root view, then reads the context from
        // it.
        binding = dataBinding
        context = binding.root.context
    }
}
