/*
 * Binds a price range filter row by setting the filter on the binding and passing it with the
 * filter manager to the range view; no change callback is attached here.
 */
package selrara

import android.content.Context
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import app.databinding3.PriceRangeFilterItemBinding
import product.filters.FilterManager

class PriceRangeFilterHolder(dataBinding: PriceRangeFilterItemBinding) : BaseFilterHolder<PriceRangeFilterItemBinding>(dataBinding.root) {
    private val context: Context
    fun bindFilter(priceRangeFilter: PriceRangeFilter, filterDataManager: FilterManager) {
        binding.filter = priceRangeFilter
        binding.rangeView.bind(priceRangeFilter, filterDataManager)
    }

    override val layout: Int
        get() = R.layout.item_filter_price_range

    init {
        // The binding is kept here for bindFilter, and the context is taken from its root.
        binding = dataBinding
        context = binding.root.context
    }
}
