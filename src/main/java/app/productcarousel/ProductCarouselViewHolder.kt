package app.productcarousel

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryProductAdapter
import app.callback2.BiCallback
import app.databinding3.PersonalisationProductsBinding
import app.databinding3.UpsellCarouselBinding
import app.melsaren.CartActions
import app.melsaren.MelsaRen
import recommendation.CollectionSection

/**
 * One row of the personalisation / upsell carousel list: a relevance section's title and its
 * products in a horizontal product list (the upsell layout or the personalisation layout). The
 * products' cart actions go to the click listener when it handles them (a [MelsaRen]); a tap on
 * the row's footer goes to the carousel callback with the section's strategy and placement.
 */
class ProductCarouselViewHolder private constructor(
    private val binding: ViewDataBinding,
    private val showHeader: Boolean,
    private val showPrice: Boolean,
    private val showBadge: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    constructor(binding: UpsellCarouselBinding, showHeader: Boolean, showPrice: Boolean, showBadge: Boolean) :
        this(binding as ViewDataBinding, showHeader, showPrice, showBadge)

    constructor(binding: PersonalisationProductsBinding, showHeader: Boolean, showPrice: Boolean, showBadge: Boolean) :
        this(binding as ViewDataBinding, showHeader, showPrice, showBadge)

    private var pageName: String = ""
    private var carouselCallback: BiCallback? = null
    private var productAdapter: CategoryProductAdapter? = null

    fun setPageName(pageName: String?) {
        this.pageName = pageName ?: ""
    }

    fun setCarouselCallback(callback: BiCallback?) {
        carouselCallback = callback
    }

    fun bindUpSellCarousel(section: CollectionSection, clickListener: CartActions?, sourceId: String?) {
        bindSection(section, clickListener)
    }

    fun bindCarousel(section: CollectionSection, clickListener: CartActions?, sourceId: String?) {
        bindSection(section, clickListener)
    }

    /**
     * Drops the row's product adapter; the next bind builds a new one.
     */
    fun clear() {
        productAdapter = null
    }

    private fun bindSection(section: CollectionSection, clickListener: CartActions?) {
        val title = if (showHeader) section.strategyMessage else null
        val adapter = (clickListener as? MelsaRen)?.let { cartCallback ->
            CategoryProductAdapter(
                binding.root.context,
                section.singleSourceProducts,
                false,
                PRODUCT_COLUMNS,
                pageName,
                cartCallback,
                pageName
            )
        }
        productAdapter = adapter
        val footer: View
        when (binding) {
            is UpsellCarouselBinding -> {
                binding.setTitle(title)
                binding.setProduct(adapter)
                footer = binding.moreButton
            }
            is PersonalisationProductsBinding -> {
                binding.setTitle(title)
                binding.setProductsState(adapter)
                footer = binding.footerText
            }
            else -> return
        }
        footer.setOnClickListener { carouselCallback?.accept2(section.strategyName, section.placement) }
    }

    private companion object {
        const val PRODUCT_COLUMNS = 10
    }
}
