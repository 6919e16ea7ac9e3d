/*
 * Shows the other offers for one product on the product details screen and routes cart and
 * amend-order actions from that list to view models. initiView reads the product and DOS data from
 * the fragment arguments and binds the product header and image. It then turns each other offer
 * into its own product contract and gives the resulting list to PdpMoreOffersAdapter, with this
 * fragment as the cart callback. While the fragment is shown it reconfigures the hosting
 * ProductDetailActivity's search and title, and onDestroyView puts the search widget and delivery
 * visibility back. Cart methods forward to the injected CartViewModel, and the amend method
 * forwards to EditOrderViewModel.
 */
package pdp

import app.cart7.CartViewModel
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.data.model.productv3.MainOfferV3
import com.jalladex.carrefouruae.data.model.productv3.ProductV3
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.MainOffer
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.databinding3.FragmentPdpShowMoreOffersBinding
import postorder.amend.AmendOrderListener
import app.postorder.viewmodel.EditOrderViewModel
import app.deeplink.ImageLoader
import javax.inject.Inject
import app.logging.Logger2
import app.pdp.moreoffers.PdpMoreOffersAdapter
import app.cart2.ProductContractUtils

class ProductMoreOffersFragment : BaseLoadingBindingFragment<FragmentPdpShowMoreOffersBinding>(), MelsaRen {

    /**
     * Read from the "productData" argument; when it is absent, initiView stops before binding
     * anything.
     */
    private var productData: ProductContract? = null
    /**
     * Passed to the adapter unchanged and may stay null when the "DOS_DATA" argument is missing.
     */
    private var dosData: DosDetail? = null
    /**
     * Set only when the product has a non-null otherOffers list; otherwise it stays null.
     */
    private var offersAdapter: PdpMoreOffersAdapter? = null

    /**
     * Must be injected before the adapter delivers any cart callback, otherwise the lateinit
     * access throws.
     */
    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var amendOrderViewModel: EditOrderViewModel

    override fun getLayout(): Int {
        return R.layout.fragment_pdp_show_more_offers
    }

    override fun initiView() {
        if (arguments != null) {
            productData = arguments!!.getParcelable("productData")
            dosData = arguments!!.getParcelable("DOS_DATA")
        }

        // Without product data the screen is left unbound: no header, no image and no offers list.
        val product = productData ?: return

        val title = getString(R.string.pdp_title_more_offer)
        // The header changes apply only when the host is ProductDetailActivity; any other host
        // just gets the bound content.
        if (activity is ProductDetailActivity) {
            (activity as ProductDetailActivity).applySearchState(false, true, false, true, false)
            (activity as ProductDetailActivity).hideSearchView()
            (activity as ProductDetailActivity).showMessage(title)
        }
        binding.setProduct(product)

        // The first gallery image is used when the gallery holds one or more. With
        // none, imageUrl stays empty and the placeholder shows.
        var imageUrl = ""
        if (product.galleryList.size > 0) {
            imageUrl = product.galleryList[0].image
        }
        // A detached fragment has no context, so the image and the offers list are both skipped.
        val ctx = context ?: return
        ImageLoader.loadImageResized(ctx, imageUrl, R.drawable.emptystate_placeholder_pdp, binding.productHeader.productImage)

        // A null otherOffers leaves the list with no adapter, while an empty one yields an adapter
        // with no rows.
        product.otherOffers?.let {
            val productList: MutableList<ProductContract> = ArrayList()
            for (offer in it) {
                // Each offer is paired with the product of its own model family: a MainOffer needs
                // a Product and a MainOfferV3 needs a ProductV3, and the cast throws if the
                // product is of the other kind. Any other offer type yields null and is dropped,
                // so three offers of which one is of an unknown type give two rows.
                val offerProduct = when (offer) {
                    is MainOffer -> ProductContractUtils.toProductContract(product as Product, offer)
                    is MainOfferV3 -> ProductContractUtils.toProductV3Contract(product as ProductV3, offer)
                    else -> null
                }
                offerProduct?.let { productList.add(it) }
            }
            // This fragment acts as the MelsaRen for cart actions in the list.
            offersAdapter = PdpMoreOffersAdapter(ctx, dosData, productList, imageUrl, this)
            binding.offersList.setAdapter(offersAdapter)
        }

    }

    /**
     * Undoes the activity changes made in initiView; this applySearchState call differs from the
     * earlier one only in its last two flags.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (activity is ProductDetailActivity) {
            (activity as ProductDetailActivity).applySearchState(false, true, false, false, true)
            (activity as ProductDetailActivity).refreshDeliveryVisibility()
            (activity as ProductDetailActivity).showSearchViewWidget()
        }
    }

    override fun clearCart() {}

    override fun amendOrder(amendOrderBody: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
        amendOrderViewModel.amendOrder(amendOrderBody, editOrdersCallback)
    }

    override fun addToCart(cartProduct: CartProduct, cartId: String?, productCartUpdateCallback: ProductCartCallback) {
        Logger2.log("-- onUpdateCart --")
        // A missing cart id is sent as an empty string, and the same false flag is passed on every
        // cart call from this screen.
        addUpdateViewModel.addToCart(cartProduct, cartId ?: "", false, productCartUpdateCallback)
    }

    override fun onDeleteCart(entryNumber: String, offerId: String, productCartUpdateCallback: ProductCartCallback, cartId: String?, removeVoucher: Boolean) {
        Logger2.log("-- onDeleteCart --")
        // Only removeVoucher is passed by name, and the false flag matches the other cart calls.
        addUpdateViewModel.deleteEntry(entryNumber, offerId, false, productCartUpdateCallback, removeVoucher = removeVoucher)
    }

    override fun removeFromCart(cartProduct: CartProduct, productCartUpdateCallback: ProductCartCallback) {
        Logger2.log("-- onAddCart --")
        addUpdateViewModel.removeFromCart(cartProduct, false, productCartUpdateCallback)
    }

    companion object
}
