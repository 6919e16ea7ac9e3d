/*
 * Binds a subcategory filter row by setting the binding's subcategory variable and handing the
 * filter, the filter manager and the expand callback to the item view in the layout.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.SubCategoryFilter
import app.databinding3.SubCategoryFilterItemBinding
import filter.CategoryFilterListener
import product.filters.FilterManager

class SubCategoryFilterHolder(dataBinding: SubCategoryFilterItemBinding) : BaseFilterHolder<SubCategoryFilterItemBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(
        categoryFilter: SubCategoryFilter,
        filterCategoryItemsCallback: CategoryFilterListener,
        filterDataManager: FilterManager
    ) {
        binding.subCategoryFilter = categoryFilter
        binding.itemView.bindItem(categoryFilter, filterDataManager)
        binding.itemView.setCategoryExpandCallback(filterCategoryItemsCallback)
    }

    override val layout: Int
        get() = R.layout.item_filter_subcategory

    init {
        // Stores the binding for later bindFilter calls, since the base is built from the root
        // view alone, and reads the context from it.
        binding = dataBinding
        context = binding.root.context
    }
}
