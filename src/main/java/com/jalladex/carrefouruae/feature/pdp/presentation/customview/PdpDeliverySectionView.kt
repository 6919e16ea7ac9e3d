/*
 * Renders the delivery block of a product page inside a LinearLayout: the delivery fee, expected
 * standard delivery, express "now" delivery and an only-now flag. bind hides the whole view first,
 * then runs each section in a fixed order, and any section with content calls show() again, so the
 * view stays hidden when nothing applies. All sections write into the one inflated binding.
 * updateSeparators runs last because it reads the row visibility the earlier steps left behind.
 * Delivery choices come from PdpDeliverySectionViewLogic and the product's main offer, and taps on
 * the express row go to the listener set through setBuyNowExpressViewListener.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.pdp.binding.AbstractDeliveryInfoBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.PdpDeliverySectionViewLogic
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.impression.getContextString
import spans.accent
import spans.bold
import spans.buildSpannable
import spans.colorize
import spans.emphasize
import spans.highlight
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.isVisible
import app.ui.binding.setImageDrawableRes
import app.ui.binding.show
import java.util.Locale

/**
 * Built with the XML-inflation constructor; the init block at the bottom inflates the layout, so
 * every binding field exists before bind is called.
 */
class PdpDeliverySectionView(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs) {
    /**
     * Assigned only in the init block, since a val without an initializer must be set there.
     */
    private val binding: AbstractDeliveryInfoBinding
    private var buyNowListener: BuyNowExpressListener? = null
    private val logic = PdpDeliverySectionViewLogic()

    /**
     * Appends one space, e.g. "Free delivery" becomes "Free delivery ", so labels can be followed
     * directly by more text; comparisons below trim it away again.
     */
    private fun withTrailingSpace(text: String) = "$text "

    /**
     * mDeliveryFee is either the "delivery fee :" label or another label such as free delivery.
     * The label is drawn with accent and emphasis in the dark colour, and any other text in bold
     * red.
     */
    private fun setDeliveryFeeText(mDeliveryFee: String, mStandardInfo: String?) {
        show()
        val deliveryText =
                withTrailingSpace(context.getContextString(LanderiaR.string.delivery_fee) + " :")
        binding.llDeliveryCharges.visibility = View.VISIBLE
        binding.llStandard.show()
        // "Above" is shown only when there is standard info and the fee text is not the plain
        // label; the free-delivery paths pass "", so it stays hidden there.
        if (!mStandardInfo.isNullOrEmpty() &&
                        !mDeliveryFee.trim().equals(deliveryText.trim(), ignoreCase = true)
        ) {
            binding.tvAbove.visibility = View.VISIBLE
        } else {
            binding.tvAbove.visibility = View.GONE
        }

        if (mDeliveryFee.trim().equals(deliveryText.trim(), ignoreCase = true)) {
            binding.tvDeliveryFee.text = buildSpannable {
                mDeliveryFee.accent(0, mDeliveryFee.length).emphasize(0, mDeliveryFee.length)
            }
            binding.tvDeliveryFee.setTextColor(
                    ContextCompat.getColor(context, LanderiaR.color.color141414)
            )
        } else {
            binding.tvDeliveryFee.text = buildSpannable {
                mDeliveryFee.highlight(0, mDeliveryFee.length).bold(0, mDeliveryFee.length)
            }
            binding.tvDeliveryFee.setTextColor(
                    ContextCompat.getColor(context, LanderiaR.color.colorEE2527)
            )
        }

        var standardInfo = mStandardInfo?.trim()
        val groceriesLabel = context?.getContextString(R.string.for_groceries) ?: ""
        // If the standard info contains the groceries label, that label moves to its own view and
        // is removed from the info text, so it is not shown twice.
        if (standardInfo != null && standardInfo.contains(groceriesLabel)) {
            binding.tvGrocery.text = groceriesLabel
            binding.tvGrocery.show()
            standardInfo = standardInfo.replace(groceriesLabel, "")
        }
        binding.tvStandardInfo.text = standardInfo
    }

    /**
     * Only ever shows separators; hiding happens in setExpectedDelivery and setExpressDelivery
     * when their text is blank. It must run after those, because it reads their final visibility.
     */
    private fun updateSeparators() {
        if (binding.llDeliveryCharges.isVisible && binding.llExpectedDelivery.isVisible)
                binding.seperator.show()
        if (binding.llExpressDelivery.isVisible && binding.llStandard.isVisible)
                binding.mainSeperator.show()
    }

    private fun updateExpectedDelivery(productDetail: ProductContract, dos: DosDetail?) {
        val expectedDelivery = logic.getExpectedDelivery(productDetail, dos)
        setExpectedDelivery(expectedDelivery?.deliveryTimeDescription)
    }
    /**
     * A blank description hides the row and its separator. Otherwise the text becomes "<standard
     * text> <description>", and the span runs from the first case-insensitive match of the
     * description to the end, e.g. "Standard delivery Tomorrow" styles "Tomorrow".
     */
    private fun setExpectedDelivery(deliveryTimeDescription: String?) {
        if (deliveryTimeDescription.isNullOrBlank()) {
            binding.llExpectedDelivery.hide()
            binding.seperator.hide()
        } else {
            binding.llExpectedDelivery.visibility = View.VISIBLE
            binding.llStandard.show()
            binding.tvDeliveryDate.hide()
            val text =
                    context.getContextString(R.string.pdp_standard_delivery_text) +
                            " $deliveryTimeDescription"
            val startIndex = text.indexOf(deliveryTimeDescription, 0, true)
            binding.tvStandardDelivery.text =
                    buildSpannable {
                        text.highlight(startIndex, text.length)
                                .bold(startIndex, text.length)
                    }
            show()
        }
    }

    /**
     * The order matters: hide() and hiding llStandard and llExpressDelivery reset state from a
     * previous bind, each setup step may show them again, and separators are decided last. The
     * prefix texts and the click listener are set again on every call.
     */
    fun bind(productDetail: ProductContract, dos: DosDetail?) {
        hide()
        binding.tvAbove.text = context.getContextString(LanderiaR.string.above) + " "
        binding.tvStandardDelivery.text =
                context.getContextString(R.string.pdp_standard_delivery_text) + " "
        binding.llExpressDelivery.setOnClickListener { onExpressDeliveryClick(it) }
        binding.llStandard.hide()

        updateExpectedDelivery(productDetail, dos)
        setUpDeliveryCharges(productDetail)
        binding.llExpressDelivery.hide()
        setUpExpressDelivery(dos)
        setIsOnlyNowProduct(productDetail)
        updateSeparators()
    }

    private fun onExpressDeliveryClick(view: View) {
        buyNowListener?.onBuyNowExpressClick()
    }

    /**
     * Shows the express row with an icon picked by the feature toggle. The label_now word is found
     * case-sensitively inside label_now_description to style it through PdpUtils.getSpanBuilder.
     * The delivery time follows the get_within text after one space.
     */
    private fun setExpressDelivery(expressDeliveryMessage: String?) {
        if (expressDeliveryMessage.isNullOrBlank()) {
            binding.llExpressDelivery.hide()
            binding.mainSeperator.hide()
        } else {
            show()
            binding.expressIcon.setImageDrawableRes(
                    context,
                    UiHelpers.getNowIcon(
                            FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
                    )
            )
            binding.llExpressDelivery.visibility = View.VISIBLE
            val text = context.getContextString(R.string.label_now_description)
            val startIndex =
                    text.indexOf(context.getContextString(LanderiaR.string.label_now), 0, false)
            val endIndex = startIndex + context.getContextString(LanderiaR.string.label_now).length
            binding.tvNowDescription.text =
                    PdpUtils.getSpanBuilder(
                            context,
                            text,
                            startIndex,
                            endIndex
                    )
            val getWithIn = "${context.getContextString(LanderiaR.string.get_within)} $expressDeliveryMessage"
            binding.tvGetWithin.text = getWithIn
        }
    }

    /**
     * The flag goes into the binding variable so the layout can react to it; a true value also
     * makes the whole view visible.
     */
    private fun setIsOnlyNowProduct(productDetail: ProductContract) {
        val isOnlyNowProduct = logic.isOnlyNowProduct(productDetail)
        if (isOnlyNowProduct) {
            show()
        }
        binding.isOnlyNowProduct = isOnlyNowProduct
    }

    /**
     * When shippingCharges is present and positive, FBC offers get the seller-fee sentence and
     * other offers get the fee label with the formatted charge. Otherwise the product gets free
     * delivery. With no shippingCharges, free delivery needs price at or above the threshold, or a
     * threshold of 0.0. For example, price 100 with threshold 150 hides the charges row.
     */
    private fun setUpDeliveryCharges(productDetail: ProductContract) {
        val shippingCharges = productDetail.mainOffer.shippingCharges
        if (!shippingCharges.isNullOrEmpty()) {
            // Text that does not parse as a number counts as 0.0, so "abc" or "0" shows free
            // delivery.
            if ((shippingCharges.toDoubleOrNull() ?: 0.0) > 0.0) {
                if (productDetail.mainOffer?.getisFbc() == true) {
                    setUpDeliveryChargesFBC(productDetail)
                } else
                    setDeliveryFeeText(
                        withTrailingSpace(context.getContextString(LanderiaR.string.delivery_fee) + " :"),
                        PdpUtils.setFreeShippingTextValueMKP(
                            context,
                            productDetail.price.currency,
                            shippingCharges
                        )
                    )
            } else {
                setDeliveryFeeText(withTrailingSpace(context.getContextString(LanderiaR.string.free_delivery)), "")
            }
        } else if (
            productDetail.price.value >= productDetail.freeShippingThreshold ||
                    productDetail.freeShippingThreshold == 0.0
        ) {
            setDeliveryFeeText(withTrailingSpace(context.getContextString(LanderiaR.string.free_delivery)), "")
        } else {
            // Hides only the charges row; llStandard can still be shown by the expected-delivery
            // step.
            binding.llDeliveryCharges.hide() // Hide Delivery Charges
        }
    }

    /**
     * Fills the seller-fee sentence from pdp_seller_delivery_fee_info, with the formatted seller
     * fee and the formatted free-shipping threshold. Each value is bolded and highlighted at its
     * first occurrence, and the free_delivery label is also coloured red.
     */
    private fun setUpDeliveryChargesFBC(productDetail: ProductContract) {
        show()
        val freeDeliveryThreshold = productDetail.freeShippingThreshold
        val sellerDeliveryFee = productDetail.mainOffer.shippingCharges

        val sellerDeliveryValue = PdpUtils.setFreeShippingTextValueMKP(
                context,
                productDetail.price.currency,
                sellerDeliveryFee ?: ""
        )
        val freeShipping = PdpUtils.setFreeShippingTextValueMKP(
                context,
                productDetail.price.currency,
                freeDeliveryThreshold.toString()
        )

        val highlightedString = java.lang.String.format(
                Locale.getDefault(),
                context.getContextString(R.string.pdp_seller_delivery_fee_info),
                sellerDeliveryValue, freeShipping
        )

        binding.llDeliveryCharges.show()
        binding.llStandard.show()
        binding.tvDeliveryFee.setTextColor(
                ContextCompat.getColor(
                        binding.tvDeliveryFee.context,
                        LanderiaR.color.color141414
                )
        )

        // Lifts any line limit so the full sentence can wrap.
        binding.tvDeliveryFee.maxLines = Int.MAX_VALUE
        val freeString =
                binding.tvDeliveryFee.context.getContextString(LanderiaR.string.free_delivery)
        // Styles the seller fee, the free-shipping threshold and the red "free delivery" label
        binding.tvDeliveryFee.text = buildSpannable {
            highlightedString
                    .highlight(highlightedString.indexOf(sellerDeliveryValue), highlightedString.indexOf(sellerDeliveryValue) + sellerDeliveryValue.length)
                    .bold(highlightedString.indexOf(sellerDeliveryValue), highlightedString.indexOf(sellerDeliveryValue) + sellerDeliveryValue.length)
                    .highlight(highlightedString.indexOf(freeShipping), highlightedString.indexOf(freeShipping) + freeShipping.length)
                    .bold(highlightedString.indexOf(freeShipping), highlightedString.indexOf(freeShipping) + freeShipping.length)
                    .highlight(highlightedString.indexOf(freeString), highlightedString.indexOf(freeString, 0, true) + freeString.length)
                    .bold(highlightedString.indexOf(freeString), highlightedString.indexOf(freeString, 0, true) + freeString.length)
                    .colorize(
                            highlightedString.indexOf(freeString),
                            highlightedString.indexOf(freeString, 0, true) + freeString.length,
                            LanderiaR.color.colorEE2527
                    )
        }
        binding.tvDeliveryFee.show()
    }

    private fun setUpExpressDelivery(dos: DosDetail?) {
        val expressDelivery = logic.getExpressDelivery(dos)
        setExpressDelivery(expressDelivery?.deliveryTimeDescription)
    }

    /**
     * Implemented by the host to react to taps on the express delivery row.
     */
    interface BuyNowExpressListener {
        fun onBuyNowExpressClick()
    }

    fun setBuyNowExpressViewListener(listener: BuyNowExpressListener) {
        buyNowListener = listener
    }

    /**
     * attachToRoot is true, so the layout's views become children of this LinearLayout itself.
     */
    init {
        val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
                DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.layout_pdp_delivery_section_view,
                        this,
                        true
                )
    }
}
