/*
 * Binds a category filter row: the filter goes into the binding's variable, and the filter, the
 * filter manager and the expand callback go to the item view inside the layout.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import app.databinding3.FilterCategoryItemBinding
import filter.CategoryFilterListener
import product.filters.FilterManager

class CategoryFilterHolder(dataBinding: FilterCategoryItemBinding) : BaseFilterHolder<FilterCategoryItemBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(
        categoryFilter: CategoryFilter,
        filterCategoryItemsCallback: CategoryFilterListener,
        filterDataManager: FilterManager
    ) {
        binding.setFilter(categoryFilter)
        binding.itemView.bindItem(categoryFilter, filterDataManager)
        binding.itemView.setCategoryExpandCallback(filterCategoryItemsCallback)
    }

    override val layout: Int
        get() = R.layout.item_filter_category

    init {
        // The base gets only the root view, so the binding is stored here before bindFilter reads
        // it; the context comes from that root.
        binding = dataBinding
        context = binding.root.context
    }
}
