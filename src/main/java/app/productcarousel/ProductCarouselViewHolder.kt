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
import app.melsaren.ProductCartCallback
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import di.mainAppComponent
import postorder.amend.AmendOrderListener
import recommendation.CollectionSection

/**
 * One row of the personalisation / upsell carousel list: a relevance section's title and its
 * products in a horizontal product list (the upsell layout or the personalisation layout). The
 * products' cart actions go to the click listener when it handles them (a [MelsaRen]), else to the
 * app's cart view model (a personalisation carousel's holder handles none itself); a tap on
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
        bindSection(section, clickListener, sourceId)
    }

    fun bindCarousel(section: CollectionSection, clickListener: CartActions?, sourceId: String?) {
        bindSection(section, clickListener, sourceId)
    }

    /**
     * Drops the row's product adapter; the next bind builds a new one.
     */
    fun clear() {
        productAdapter = null
    }

    private fun bindSection(section: CollectionSection, clickListener: CartActions?, sourceId: String?) {
        val title = if (showHeader) section.strategyMessage else null
        val adapter = (clickListener as? MelsaRen ?: AppCartActions()).let { cartCallback ->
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
        // The row's source id goes to the adapter's source tag, as the other carousel holders do.
        adapter.setSourceTag(sourceId)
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

    /** The app's cart view model's actions, as the listings' carousel holders call them. */
    private class AppCartActions : MelsaRen {
        private val component = CarrefourApplication.getInstance().mainAppComponent

        override fun addToCart(cartProduct: CartProduct, source: String?, context: ProductCartCallback) {
            component.cartViewModel().addProductConditionally(cartProduct, source ?: "", false, context)
        }

        override fun removeFromCart(cartProduct: CartProduct, context: ProductCartCallback) {
            component.cartViewModel().addProductToCart(cartProduct, false, context)
        }

        override fun clearCart() {}

        override fun onDeleteCart(cartId: String, productId: String, context: ProductCartCallback, offerId: String?, isDeleteAll: Boolean) {
            component.cartViewModel().addEntry(cartId, productId, false, context, isExpress = isDeleteAll)
        }

        override fun amendOrder(amendOrderModel: AmendOrderBody?, context: AmendOrderListener) {
            component.editOrderViewModel().amendOrder(amendOrderModel ?: return, context)
        }
    }

    private companion object {
        const val PRODUCT_COLUMNS = 10
    }
}
