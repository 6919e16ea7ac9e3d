/*
 * Fills a RecyclerView with one row per offer for a product, each showing the same image, a
 * delivery line and an add/remove control. The adapter keeps the list, the optional DosDetail, the
 * image URL and the MelsaRen callback, and onBindViewHolder hands all of them to
 * PdpMoreOfferViewHolder.bind. A row's delivery text comes from the delivery promise that matches
 * the main offer's code, and only when there is none from the offer's own day range or shop code.
 * Cart actions from the row's add/remove view are passed on to the adapter's callback.
 */
package app.pdp.moreoffers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.databinding3.MainOfferItemBinding
import app.deeplink.ImageLoader
import app.deliverypromise.getDeliveryPromiseText
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import postorder.amend.AmendOrderListener
import app.country.CountryConfigManager
import java.util.Locale

class PdpMoreOffersAdapter(
    private val context: Context,
    private val dosDetail: DosDetail?,
    private val items: List<ProductContract>,
    private val imageUrl: String,
    private val callback: MelsaRen
) : RecyclerView.Adapter<PdpMoreOffersAdapter.PdpMoreOfferViewHolder>() {

    override fun getItemCount(): Int {
        return items.count()
    }

    class PdpMoreOfferViewHolder(val binding: MainOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds the delivery line used when no delivery promise matched. For an offer row it
         * joins a shop name (defaultMode, or the standard string when that is null or empty) with
         * a day range. A zero in either bound switches to the fallback string with the country's
         * delivery days, so minDeliveryDay 2 and maxDeliveryDay 0 uses the fallback. For a
         * non-offer row it returns deliveryTimeDescription only when shopCode contains Carrefour
         * in any letter case. A null mainOffer or a null shopCode gives null.
         */
        private fun getDeliveryText(productContract: ProductContract, context: Context): String? {
            productContract.mainOffer?.let { offer ->
                if (productContract.isOffer) {
                    val shopName = offer.defaultMode?.takeIf { it.isNotEmpty() }
                        ?: context.getContextString(R.string.standard)
                    return if ((offer.minDeliveryDay == 0) || (offer.maxDeliveryDay == 0)) {
                        // Locale.ENGLISH keeps the formatted numbers the same whatever the device
                        // locale is.
                        String.format(
                            Locale.ENGLISH,
                            context.getContextString(R.string.main_offer_delivery_fallback),
                            shopName,
                            CountryConfigManager.getDeliveryDays()
                        )
                    } else {
                        String.format(
                            Locale.ENGLISH,
                            context.getContextString(R.string.main_offer_delivery),
                            shopName,
                            offer.minDeliveryDay,
                            offer.maxDeliveryDay
                        )
                    }
                } else {
                    offer.shopCode?.let {
                        return if (it.contains("Carrefour", true)) {
                            productContract.deliveryTimeDescription
                        } else {
                            null
                        }
                    }
                }
            }
            return null
        }

        private fun bindDeliveryDay(textView: TextView, dosDetail: DosDetail?, productContract: ProductContract) {
            // The promise lookup wins, and getDeliveryText is called only when that lookup returns
            // null.
            val deliveryText =
                getDeliveryPromiseText(productContract.mainOffer?.code, dosDetail?.deliveryPromises)
                    ?: getDeliveryText(productContract, textView.context)
            // With no text, the view is cleared and hidden so a recycled row shows nothing stale.
            deliveryText?.let {
                textView.text = it
                textView.visibility = View.VISIBLE
            } ?: run {
                textView.text = null
                textView.visibility = View.GONE
            }
        }

        /**
         * Binds one row and runs again whenever a recycled holder is reused, so every view state
         * must be set on each call and not just on the first one.
         */
        fun bind(
            productContract: ProductContract,
            dosDetail: DosDetail?,
            context: Context,
            imageUrl: String,
            callback: MelsaRen
        ) {

            ImageLoader.loadImageResized(
                context,
                imageUrl,
                R.drawable.emptystate_placeholder_pdp,
                binding.imageView
            )
            bindDeliveryDay(
                textView = binding.pdpDeliveryDay,
                dosDetail = dosDetail,
                productContract = productContract
            )
            // This sets the layout's offer variable, which is applied to the views by
            // executePendingBindings at the end of bind.
            binding.offer=productContract.mainOffer
            val isItemOutOfStock =
                productContract.stock?.stockLevelStatus?.let { it != "outofstock" && it != "outOfStock" }
                    ?: true
            binding.addRemoveView.bindProduct(productContract,  "product_details", 0)
            binding.addRemoveView.setPageType(PdpEventUtil().getScreenName(productContract.name))
            // A new listener is set on each bind, so the add/remove view never keeps the listener
            // from a row bound earlier; the cart calls are sent on to the adapter's callback.
            binding.addRemoveView.setAddRemoveCallback(object : MelsaRen {
                override fun clearCart() {
                }

                override fun amendOrder(
                    amendOrderBody: AmendOrderBody?,
                    editOrdersCallback: AmendOrderListener
                ) {
                    callback.amendOrder(amendOrderBody, editOrdersCallback)
                }

                override fun addToCart(
                    cartProduct: CartProduct,
                    addFrom: String?,
                    productCartUpdateCallback: ProductCartCallback
                ) {
                    callback.addToCart(cartProduct, addFrom, productCartUpdateCallback)
                }

                override fun onDeleteCart(
                    entryNumber: String,
                    offerId: String,
                    productCartUpdateCallback: ProductCartCallback,
                    Amend: String?,
                    errorDeletedList: Boolean
                ) {
                    // Amend is not passed on, and errorDeletedList is named, so the callback's
                    // amend parameter takes its default value.
                    callback.onDeleteCart(entryNumber, offerId, productCartUpdateCallback, errorDeletedList = errorDeletedList)
                }

                override fun removeFromCart(
                    cartProduct: CartProduct,
                    productCartUpdateCallback: ProductCartCallback
                ) {
                    binding.addRemoveView.updateRemoveState(false)
                    callback.removeFromCart(cartProduct, productCartUpdateCallback)
                }

            })


            // Applies the pending data-binding changes right away instead of on the next frame, so
            // the row shows the new offer before RecyclerView lays it out.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(viewHolder: PdpMoreOfferViewHolder, position: Int) {
        // Every row gets the same dosDetail, context, image URL and callback; only the product
        // changes with position.
        viewHolder.bind(items[position], dosDetail, context, imageUrl, callback)
    }

    /**
     * Inflates with attachToParent set to false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdpMoreOffersAdapter.PdpMoreOfferViewHolder {
        val binding: MainOfferItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_pdp_more_offer,
                parent,
                false
            )
        return PdpMoreOffersAdapter.PdpMoreOfferViewHolder(binding)
    }

}
