/*
 * Binds a category-level filter row by setting the binding's category variable and handing the
 * filter, the filter manager and the expand callback to the level view in the layout.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter
import app.databinding3.CategoryLevelFilterItemBinding
import filter.CategoryFilterListener
import product.filters.FilterManager

class CategoryLevelFilterHolder(dataBinding: CategoryLevelFilterItemBinding) : BaseFilterHolder<CategoryLevelFilterItemBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(
        categoryFilter: CategoryFilter,
        filterCategoryItemsCallback: CategoryFilterListener,
        filterDataManager: FilterManager
    ) {
        binding.setCategory(categoryFilter)
        binding.levelView.bindItem(categoryFilter, filterDataManager)
        binding.levelView.setCategoryExpandCallback(filterCategoryItemsCallback)
    }

    override val layout: Int
        get() = R.layout.item_filter_category_level

    init {
        // The binding must be assigned here, because the base is built from the root view alone;
        // the context is then taken from that root.
        binding = dataBinding
        context = binding.root.context
    }
}
