/*
 * Lists the seller offers for a product, one selectable row each, showing the seller name and
 * icon, who fulfils or delivers the offer, the price with an optional struck-through old price,
 * and the standard delivery time. Tapping a row reports its offer to onItemClick, records it as
 * selectedOffer and rebinds every row, and bind checks the radio only for the offer that is that
 * same object. bind runs the per-part helpers in turn. Several of them hide their view when there
 * is nothing to show.
 */
package app.pdp.adapter

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.color.Color2
import app.impression.getContextString
import app.locale.LocaleHelper
import app.pdp.binding.SellerOptionBaseBinding
import app.ui.binding.UiHelpers
import app.ui.binding.show
import androidx.compose.ui.graphics.toArgb
import spans.applySpan
import spans.createSpan
import spans.styled
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DeliveryPromise
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosInfo
import com.jalladex.carrefouruae.feature.pdp.domain.utils.ImageManager
import com.jalladex.carrefouruae.feature.pdp.domain.utils.getStandardDeliveryTimeFromDos
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import app.country.CountryConfigManager
import java.util.Locale

/**
 * When onItemClick is null, taps still move the selection but report nothing.
 */
class SellerOffersAdapter(
    private val onItemClick: ((MainOfferContract) -> Unit)?,
    private val items: List<MainOfferContract>,
) : RecyclerView.Adapter<SellerOffersAdapter.SellerOfferViewHolder>() {
    /**
     * The offer of the row tapped last; only its radio is checked.
     */
    private var selectedOffer: MainOfferContract? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        viewHolder: SellerOfferViewHolder,
        i: Int,
    ) {
        viewHolder.bind(items[i])
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int,
    ): SellerOfferViewHolder {
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: SellerOptionBaseBinding = DataBindingUtil.inflate(inflater, R.layout.seller_dialog_cell, viewGroup, false)
        return SellerOfferViewHolder(binding)
    }

    inner class SellerOfferViewHolder(
        private val binding: SellerOptionBaseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so a
                // recycled holder reports the offer it currently shows. A row that has left the
                // list reports nothing.
                items.getOrNull(bindingAdapterPosition)?.let { onItemClick?.invoke(it) }
                // This row's offer becomes the selected one after the callback has run. With a
                // payload each row is rebound in its own holder, so only this row's radio stays
                // checked.
                selectedOffer = items.getOrNull(bindingAdapterPosition)
                // When the position no longer maps to an item, selectedOffer becomes null, and the
                // rebind that follows unchecks every radio.
                notifyItemRangeChanged(0, itemCount, selectedOffer)
            }
        }

        /**
         * Each promise becomes a DosInfo carrying its type and promise, tagged with the offer
         * code. A null list gives an empty DosDetail, so the standard-delivery lookup still runs
         * and simply finds nothing.
         */
        private fun buildDosDetail(
            promises: List<DeliveryPromise>?,
            code: String?,
        ): DosDetail = DosDetail(promises?.map { DosInfo(it.type, code, it.promise) } ?: arrayListOf())

        /**
         * Loads only when the country config returns an icon URL. The icon is sized to
         * SELLER_ICON_SIZE dp in pixels, and the delivered drawable becomes the start compound
         * drawable (left in LTR, right in RTL) at its intrinsic bounds.
         */
        private fun loadSellerIcon(sellerName: TextView) {
            CountryConfigManager.getFbcIconUrl()?.let {
                ImageManager.loadImgToTextView(
                    sellerName.context,
                    it,
                    sellerName,
                    with(UiHelpers) { sellerName.context.dpToPxInt(SELLER_ICON_SIZE) },
                    {},
                    { dr -> sellerName.setCompoundDrawablesRelativeWithIntrinsicBounds(dr, null, null, null) }
                )
            }
        }

        private fun showOldPriceWithStrikethrough(
            discount: TextView,
            price: PdpPriceContract,
        ) {
            // The old price shows only when its value is non-empty and hasOldValue is true; the
            // format string receives the currency name first, then the amount.
            if (!price.oldPriceValue.isNullOrEmpty() && price.hasOldValue) {
                discount.show()
                discount.text =
                    String.format(
                        Locale.getDefault(),
                        discount.context.getContextString(R.string.currency_amount),
                        price.currencyName,
                        price.oldPriceValue
                    )
                discount.paintFlags = discount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                discount.visibility = View.GONE
            }
        }

        private fun bindFulfillment(
            fulfillment: TextView,
            offer: MainOfferContract,
        ) {
            // The brand fulfilment line is for FBC offers whose shop name doesn't start with the
            // brand. A null shop name makes the comparison null rather than false, so such an
            // offer falls through to the delivered-by check. For example, an FBC shop named
            // "Market" gets "fulfilled by" plus the brand and the icon, while an FBC shop named
            // "Carrefour Market" does not.
            if (offer.getisFbc() == true && offer.shopName?.startsWith(BRAND, ignoreCase = true) == false) {
                fulfillment.visibility = View.VISIBLE
                val context = fulfillment.context
                fulfillment.text =
                    "${context.getContextString(LanderiaR.string.fulfilled_by)} ${context.getContextString(LanderiaR.string.carrefour)}"
                applyIconPadding(fulfillment)
            } else if (offer is OfferContract && !offer.deliveredBy.isNullOrEmpty()) {
                fulfillment.visibility = View.VISIBLE
                val context = fulfillment.context
                fulfillment.text =
                    "${context.getContextString(LanderiaR.string.delivered_by)} ${offer.deliveredBy}"
            } else {
                fulfillment.visibility = View.GONE
            }
        }

        private fun bindSellerName(
            offer: MainOfferContract,
            sellerName: TextView,
        ) {
            binding.sellerContainer.show()
            sellerName.visibility = View.VISIBLE
            sellerName.text = offer.shopName
            // For FBC offers, the brand icon goes next to the name only when the name itself
            // starts with the brand. Other FBC shops get the icon on the fulfilment line from
            // bindFulfillment instead.
            if (offer.getisFbc() == true) {
                bindCarrefourIcon(sellerName, sellerName.text.toString())
            }
        }

        private fun bindPrice(
            context: Context,
            offer: MainOfferContract,
        ) {
            val price = offer.price
            // Only a PdpPriceContract price is shown, because the currency, old value and share
            // state come from that type.
            if (price is PdpPriceContract) {
                binding.price.text =
                    String.format(
                        Locale.getDefault(),
                        context.getContextString(R.string.currency_amount),
                        price.currencyName,
                        price.priceValue
                    )
                binding.price.visibility = View.VISIBLE
                // Precedence: a share-price user price takes the share colour even when an old
                // price exists; otherwise a price without an old value gets the default colour,
                // and one with an old value gets the strikethrough colour.
                val priceColor =
                    when {
                        price.shareState() == SharePriceState.SHARE_PRICE_USER -> Color2.sharePriceColor().color.toArgb()
                        !price.hasOldValue -> Color2.defaultColor().color.toArgb()
                        else -> Color2.strikethroughColor().color.toArgb()
                    }
                binding.price.setTextColor(priceColor)
                showOldPriceWithStrikethrough(binding.discount, price)
            }
        }

        /**
         * Sets a layoutMargin4 gap between the icon and the text before the icon load starts.
         */
        private fun applyIconPadding(fulfillment: TextView) {
            val context = fulfillment.context
            fulfillment.compoundDrawablePadding =
                context.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4)
            loadSellerIcon(fulfillment)
        }

        /**
         * Same padding and icon as applyIconPadding, but only for names starting with BRAND,
         * ignoring case.
         */
        private fun bindCarrefourIcon(
            fulfillment: TextView,
            shopName: String,
        ) {
            if (shopName.startsWith(BRAND, ignoreCase = true)) {
                val context = fulfillment.context
                fulfillment.compoundDrawablePadding =
                    context.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4)
                loadSellerIcon(fulfillment)
            }
        }

        private fun bindStandardDelivery(deliveryTime: String?) {
            // A null or blank time hides the label.
            if (deliveryTime.isNullOrBlank()) {
                binding.getItByLabel.visibility = View.GONE
                return
            }
            binding.getItByLabel.visibility = View.VISIBLE
            val context = binding.getItByLabel.context
            val text = "${context.getContextString(R.string.pdp_standard_delivery_text)} $deliveryTime"
            // Styles the delivery time part that follows the label
            val index = text.indexOf((deliveryTime ?: EMPTY), ignoreCase = true)
            // index locates the time inside the combined text, so the span covers from the time to
            // the end. For example, the label "Standard delivery" and the time "Tomorrow" give
            // index 18, so characters 18 to 26 are styled.
            binding.getItByLabel.text =
                styled {
                    applySpan(createSpan(text, index, text.length), index, text.length)
                }
        }

        private fun bindSellerNameGravity(context: Context) {
            // Uses absolute LEFT and RIGHT gravity, chosen from the context's layout direction, so
            // the name sits on the reading side.
            if (LocaleHelper.isRtl(context)) {
                binding.sellerName.gravity = Gravity.RIGHT
            } else {
                binding.sellerName.gravity = Gravity.LEFT
            }
        }

        private fun bindDeliveryTime(offer: MainOfferContract) {
            // Delivery time is shown only for OfferContract offers; the standard promise is picked
            // from the DosDetail built from that offer's promises and code.
            if (offer is OfferContract) {
                val dosDetail = buildDosDetail(offer.deliveryInfo?.deliveryPromises, offer.code)
                val standardDelivery = getStandardDeliveryTimeFromDos(dosDetail)
                bindStandardDelivery(standardDelivery?.deliveryTimeDescription)
            }
        }

        fun bind(offer: MainOfferContract) {
            val context = binding.root.context
            // The comparison is by reference, so an equal offer held as a different object is not
            // checked.
            binding.sellerRadio.isChecked = offer === selectedOffer
            bindFulfillment(binding.fulfillment, offer)
            bindSellerName(offer, binding.sellerName)
            bindPrice(context, offer)
            bindDeliveryTime(offer)
            bindSellerNameGravity(context)
        }
    }

    companion object {
        /**
         * Icon edge length in dp, converted to pixels in loadSellerIcon.
         */
        private const val SELLER_ICON_SIZE = 22f
        private const val EMPTY = ""
        /**
         * Prefix, compared ignoring case, that decides both the fulfilment line and where the
         * brand icon goes.
         */
        private const val BRAND = "Carrefour"
    }
}
