/*
 * Fills a product-details header layout, inflated into this LinearLayout, from a ProductContract:
 * title, brand, stock hint, pack size, origin, prices, seller, delivery, pre-order, badges, the
 * wishlist strip and several child views. The host calls populate for each product, and it runs a
 * fixed sequence of private bind steps. Each step shows or hides its own views, but a few steps
 * touch the same views, so their order matters. The listener setters store callbacks in nullable
 * fields that the click handlers read at tap time, so the callbacks can be set before or after
 * populate. The public show/hide methods and setBundlePromo change single sections afterwards, and
 * several sections are drawn as Compose content set into views of the binding.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.databinding3.ProductDetailBinding
import app.picker.toBooleanOrFalse
import app.nowinfo.NowDescriptionBottomSheet
import app.color.Color2
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.model.Price
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDeliverySectionComposeView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDeliverySectionView
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.toSpanned
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.ui.binding.UiHelpers.ViewHelpers.isRtl
import app.pdp.delivery.PdpDosMapper
import palette.wishlistTextColor
import feature.pdp.dialogs.MoreSellerBottomSheet.MoreSellerData
import app.impression.getContextString
import app.impression.localizedStringResource
import app.typography.FontFamilies
import textstyles.TextSizes
import app.typography.TextStyleBuilderImpl
import typography.wishlistTextStyle
import app.ui.binding.hide
import java.util.ArrayList
import java.util.Locale

/**
 * Display general information of product in PDP.
 */
class PdpGeneralDetailView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Holds the inflated layout; every bind step reads its child views from here.
     */
    val binding: ProductDetailBinding
    /**
     * Whether the product title currently shows all of its lines; it starts false and
     * toggleMaxLines flips it on each title tap.
     */
    private var expanded = false
    /**
     * Seller data passed to the other-sellers callback. populate assigns it before any listener
     * that reads it is attached, and bindDelivery may replace it with a copy that carries delivery
     * details.
     */
    private lateinit var moreSellerData: MoreSellerData
    /**
     * Receives the other-offers list and the current moreSellerData when the also-sold text or
     * arrow is tapped; while it is null, those taps do nothing.
     */
    private var pdpGeneralDetailListener: ((ArrayList<MainOfferContract>, MoreSellerData) -> Unit)? = null
    private var brandClickListener: (() -> Unit)? = null
    private var wishlistClickListener: (() -> Unit)? = null
    /**
     * Builds delivery details from delivery promises and picks the displayed price for weight-sold
     * items.
     */
    private var dosDetailResolver = PdpDosMapper()
    /**
     * Read once when the view is created, so a later toggle change does not affect the wishlist
     * strip visibility of this instance.
     */
    private val wishlistEnabled = FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_pdp_title_amount_section_view, this, true
        )
    }

    private fun onTitleClick(view: View) {
        toggleMaxLines(view)
    }

    /**
     * Precondition: view is a TextView; this method is only registered on the product name.
     * Collapsed means two lines and expanded means no limit, so the first tap expands because
     * expanded starts false.
     */
    private fun toggleMaxLines(view: View) {
        if (expanded) {
            (view as TextView).maxLines = 2
            expanded = false
        } else {
            (view as TextView).maxLines = Integer.MAX_VALUE
            expanded = true
        }
    }

    /**
     * Runs after setupWishlistView in populate, so the setVisible call in that method does not
     * undo this hiding.
     */
    private fun hideWishlistForSample(productDetail: ProductContract) {
        if (productDetail.isSampleProduct.toBooleanOrFalse()) {
            binding.pdpNewWishlistStrip.setGone()
        }
    }

    private fun isSoldByWeight(productDetail: ProductContract): Boolean {
        return productDetail.soldByWeight
    }

    /**
     * Shown only for weight-sold products. The minimum order picks the label: 0.5 becomes 500
     * followed by the gram string, exactly 1.0 uses the fixed weight label, and 2.5 is written as
     * 2.5 followed by the kg string. Values of 0 or below fall to the kg branch.
     */
    private fun bindQuantityType(textView: TextView, productDetail: ProductContract?) {
        if (productDetail != null && productDetail.soldByWeight) {
            if (isSoldByWeight(productDetail) && productDetail.minimumToOrder < 1 && productDetail.minimumToOrder > 0) {
                textView.text = textView.context.resources.getString(
                    R.string.pdp_quantity_type,
                     ((productDetail.minimumToOrder * 1000).toInt()).toString()) +
                        textView.context.resources.getString(R.string.pdp_gram);
            } else if (productDetail.minimumToOrder == 1.0) {
                textView.text = textView.context.resources.getString(R.string.pdp_quantity_type_weight_new)
            } else {
                textView.text = textView.context.resources.getString(
                    R.string.pdp_quantity_type,
                    productDetail.minimumToOrder.toString()) +
                        textView.context.resources.getString(R.string.pdp_kg);
            }
            // Colour order: a share-price user gets the share-price colour, then a price with no
            // old value gets the default colour, and any other price gets the unit discount
            // colour. A null price leaves the colour unchanged.
            productDetail.price?.run {
                if (shareState() == SharePriceState.SHARE_PRICE_USER)
                    textView.setTextColor(Color2.sharePriceColor().value.toArgb())
                else if (!productDetail.price.hasOldValue) textView.setTextColor(
                    Color2.defaultTextColor().value.toArgb()
                )
                else textView.setTextColor(
                    Color2.unitDiscountColor().value.toArgb()
                )
            }
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Public entry that only forwards to bindBundlePromo, with the arguments in a different order.
     */
    fun setBundlePromo(
        deliveryType: String?,
        productDetail: ProductContract, langCode: String
    ) {
        bindBundlePromo(productDetail, langCode, deliveryType)
    }

    private fun bindBundlePromo(
        productDetail: ProductContract,
        langCode: String,
        deliveryType: String?
    ) {
        // When the bundle applies but there is no bundle entry, or its long text is empty, the
        // promo views are left untouched.
        if (productDetail.isBundleApplicableForDeliveryType(deliveryType, langCode)) {
            productDetail.getBundlePrinoNix(langCode)?.let {
                val promoMessage = it.text?.longText ?: ""
                if (promoMessage.isNotEmpty()) {
                    // Sets three data-binding variables by their generated ids: the message and
                    // two false values.
                    binding.setVariable(257, promoMessage)
                    binding.setVariable(142, false)
                    binding.setVariable(144, false)
                }
            }
        } else {
            binding.promoMessageView.setGone()
        }
    }

    /**
     * Shows the struck-through old price. Weight-sold items use the minimum-buying old value and
     * its discount flag; other items use the old price and hasOldValue. A null or non-numeric
     * value is formatted as 0.0, so the flag, not the value, decides whether it is shown.
     */
    private fun bindPreviousPrice(textView: TextView, priceContract: PdpPriceContract, isSoldByWeight: Boolean) {

        val currency = ProductPriceHelper.getDisplayCurrency(context, priceContract.currencyName.orEmpty())
        val previousPrice = if (isSoldByWeight)
            Pair(priceContract.minBuyingOldValue, priceContract.hasMinBuyingDiscountValue())
        else Pair(priceContract.oldPriceValue, priceContract.hasOldValue)

        val finalPrice = ProductPriceHelper.formatPriceWithCurrency(
            context,
            (previousPrice.first?.toDoubleOrNull() ?: 0.0),
            priceContract.currencyName.orEmpty()
        )
        if (finalPrice.isNotEmpty() && previousPrice.second) {
            textView.visibility = View.VISIBLE
            // Both branches use the same format string and differ only in argument order: the
            // amount comes first in right-to-left layouts and the currency comes first otherwise.
            if (isRtl(context)) {
                val formatString = resources.getString(R.string.currency_amount)
                textView.text = String.format(Locale.getDefault(), formatString, finalPrice, currency)
            } else {
                val formatString = resources.getString(R.string.currency_amount)
                textView.text = String.format(Locale.getDefault(), formatString, currency, finalPrice)
            }

            // The bitwise OR keeps the existing paint flags while adding strike-through.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * The main offer's origin wins and is labelled as the shipping country. Only when it is null
     * or empty does the product's own country of origin show, with the origin label. When both are
     * empty, the label and the value are hidden together.
     */
    private fun bindOrigin(productDetail: ProductContract) {
        val countryOrigin = productDetail.mainOffer?.origin
        if (!countryOrigin.isNullOrEmpty()) {
            binding.pdpOrigin.text = countryOrigin
            binding.pdpOriginText.text = context.getContextString(R.string.pdp_label_shipping_country)
            binding.pdpOrigin.visibility = View.VISIBLE
            binding.pdpOriginText.visibility = View.VISIBLE
        } else {
            val origin = productDetail.countryOrigin
            if (!origin.isNullOrEmpty()) {
                binding.pdpOrigin.text = origin
                binding.pdpOriginText.text = context.getContextString(R.string.pdp_label_origin)
                binding.pdpOrigin.visibility = View.VISIBLE
                binding.pdpOriginText.visibility = View.VISIBLE
            } else {
                binding.pdpOrigin.visibility = View.GONE
                binding.pdpOriginText.visibility = View.GONE
            }
        }
    }

    /**
     * Only a PdpPriceContract is shown; a null price or any other price type hides the price,
     * currency, old price and tax label.
     */
    private fun bindPrice(productDetail: ProductContract) {
        val priceContract = productDetail.price
        if (priceContract != null && priceContract is PdpPriceContract) {

            // One colour goes to both the amount and the currency: the share-price colour for a
            // share-price user, the default colour when there is no old price, and the discount
            // colour otherwise.
            val textColor = if (priceContract.shareState() == SharePriceState.SHARE_PRICE_USER)
                Color2.sharePriceColor().value.toArgb()
            else if (!priceContract.hasOldValue) Color2.defaultTextColor().value.toArgb()
            else Color2.discountPriceColor().value.toArgb()

            binding.pdpNewPrice.setTextColor(textColor)
            binding.pdpNewCurrency.setTextColor(textColor)

            binding.pdpNewPrice.visibility = View.VISIBLE
            binding.pdpNewCurrency.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the label's space in the layout when the VAT toggle
            // is off.
            binding.pdpNewIncludeTaxLabel.visibility =
                if (FeatureToggleHelperImp.isFeatureNotSupported("vat_tax"))
                    View.INVISIBLE else View.VISIBLE
            bindPreviousPrice(
                binding.pdpNewPreviousAmount, priceContract,
                isSoldByWeight(productDetail)
            )
            // A null or non-numeric selected price is formatted as 0.0.
            val price = dosDetailResolver.selectPrice(priceContract, isSoldByWeight(productDetail))
            val priceInString =
                ProductPriceHelper.formatPriceWithCurrency(
                    context,
                    (price?.toDoubleOrNull() ?: 0.0),
                    priceContract.currencyName.orEmpty()
                )
            // In right-to-left layouts the two views swap contents: pdpNewPrice shows the currency
            // and pdpNewCurrency shows the amount, so the currency sits on the other side without
            // any layout change.
            if (isRtl(context)) {
                binding.pdpNewPrice.text =
                    ProductPriceHelper.getDisplayCurrency(context, priceContract.currencyName.orEmpty())
                binding.pdpNewCurrency.text = priceInString
            } else {
                binding.pdpNewPrice.text = priceInString
                binding.pdpNewCurrency.text =
                    ProductPriceHelper.getDisplayCurrency(context, priceContract.currencyName.orEmpty())
            }
        } else {
            binding.pdpNewPrice.setGone()
            binding.pdpNewCurrency.setGone()
            binding.pdpNewPreviousAmount.setGone()
            binding.pdpNewIncludeTaxLabel.setGone()
        }
    }

    /**
     * Shown only for weight-sold products with a PdpPriceContract. It always uses priceValue, not
     * the price picked by dosDetailResolver, and wraps it in the per-kg string with the same
     * right-to-left argument order as the old price.
     */
    private fun bindPricePerKg(textView: TextView, productDetail: ProductContract) {
        val priceContract = productDetail.price
        if (priceContract != null && priceContract is PdpPriceContract &&
            isSoldByWeight(
                productDetail
            )
        ) {
            val priceInString =
                ProductPriceHelper.formatPriceWithCurrency(
                    context,
                    (priceContract.priceValue?.toDoubleOrNull() ?: 0.0),
                    priceContract.currencyName.orEmpty()
                )
            val currency = ProductPriceHelper.getDisplayCurrency(context, priceContract.currencyName.orEmpty())
            val finalPrice: String = if (isRtl(context)) {
                val formatString = resources.getString(R.string.currency_amount)
                String.format(Locale.getDefault(), formatString, priceInString, currency)
            } else {
                val formatString = resources.getString(R.string.currency_amount)
                String.format(Locale.getDefault(), formatString, currency, priceInString)
            }

            textView.visibility = View.VISIBLE
            textView.text = textView.resources.getString(
                R.string.pdp_price_per_kg,
                finalPrice
            )
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Shows the remaining-stock hint for 1 to 10 units; for example, 7 fills quantity_left with 7,
     * while 0 or 11 and above hide the hint. A null level leaves the view as it was.
     */
    private fun bindStockLeft(stockLevel: Int?) {
        if (stockLevel != null) {
            if (stockLevel < 11 && stockLevel > 0) {
                binding.tvMoreProductText.text =
                    String.format(context.getContextString(R.string.quantity_left), stockLevel)
                binding.tvMoreProductText.visibility = View.VISIBLE
            } else {
                binding.tvMoreProductText.visibility = View.GONE
            }
        }
    }

    private fun setAlsoSoldView(contract: ProductContract) {
        // A safe cast: if otherOffers is not an ArrayList the result is null, and the section is
        // hidden just as it is for an empty list.
        val alsoSoldList = contract.otherOffers as? ArrayList<MainOfferContract>
        if (alsoSoldList != null && alsoSoldList.size > 0) {
            binding.alsoSoldValue.visibility = View.VISIBLE
            binding.downArrow.visibility = View.VISIBLE
            // Two or more offers use the plural string and exactly one uses the singular string;
            // both strings receive the count.
            binding.alsoSoldValue.text =
                if (alsoSoldList.size > 1) String.format(
                    Locale.getDefault(), context.getContextString(
                        R.string.also_sold_value
                    ), alsoSoldList.size
                ) else String.format(
                    Locale.getDefault(), context.getContextString(
                        R.string.also_sold_one_value
                    ), alsoSoldList.size
                )
            // The lambda reads moreSellerData when tapped, so it passes the value that
            // bindDelivery may set later in populate.
            binding.downArrow.setOnClickListener {
                pdpGeneralDetailListener?.invoke(alsoSoldList, moreSellerData)
            }
            binding.alsoSoldValue.setOnClickListener {
                pdpGeneralDetailListener?.invoke(alsoSoldList, moreSellerData)
                // Only the text tap hides the competitive attributes line; the arrow tap does not.
                binding.competitiveAttributes.visibility = View.GONE
            }
        } else {
            binding.alsoSoldValue.visibility = View.GONE
            binding.downArrow.visibility = View.GONE
        }
    }

    /**
     * An empty or null brand hides both the brand name and the more-products text. Otherwise both
     * are shown, and the text ends with a space that separates it from the brand.
     */
    private fun setMoreProductView(productDetail: ProductContract) {
        if (TextUtils.isEmpty(productDetail.brandName)) {
            binding.pdpNewBrandNameTextView.visibility = View.GONE
            binding.tvMoreProductText.visibility = View.GONE
        } else {
            binding.pdpNewBrandNameTextView.visibility = View.VISIBLE
            binding.tvMoreProductText.visibility = View.VISIBLE
            binding.tvMoreProductText.text = "${context?.getContextString(R.string.pdp_more_product)} "
            binding.pdpNewBrandNameTextView.text = productDetail.brandName.toSpanned()
        }
    }

    private fun setPackSize(productDetail: ProductContract) {
        // Weight-sold products with a positive average weight show the approximate pack size.
        // Otherwise a non-empty single-unit size is used, and with neither the view is hidden.
        if (productDetail.soldByWeight && productDetail.averageWeightByKg > 0) {
            binding.pdpNewPacksize.visibility = View.VISIBLE
            binding.pdpNewPacksize.text = context.getString(
                R.string.approx_pack_size,
                productDetail.averageWeightByKg.toString()
            )
        } else if (!TextUtils.isEmpty(productDetail.oneQuantitySize)) {
            binding.pdpNewPacksize.visibility = View.VISIBLE
            binding.pdpNewPacksize.text = context.getString(
                R.string.pack_size,
                productDetail.oneQuantitySize
            )
        } else {
            binding.pdpNewPacksize.visibility = View.GONE
        }
    }

    private fun setPreorder(productDetail: ProductContract) {
        if (productDetail.isPreOrder) {
            binding.preorderSection.root.visibility = visibility
            binding.preorderSection.textView.text = productDetail.preOrderDescription
        } else {
            binding.preorderSection.root.setGone()
        }
    }


    /**
     * A null competitiveAttributes hides the line, and null flags count as false. Decisions 1 and
     * 3 show the cheaper-price text, 2 and 4 show the faster-delivery text, and any other result
     * leaves the current text untouched.
     */
    private fun setupCompetitiveAttributes(productDetail: ProductContract) {

        productDetail.competitiveAttributes?.let { competitiveAttributes ->
            val growthDecision =
                PdpUtils.growthDecisionWhenCheaperAndFaster(
                    competitiveAttributes.possibleCheaperPrice == true,
                    competitiveAttributes.possibleFasterDelivery == true
                )
            when (growthDecision) {
                1 -> {
                    binding.competitiveAttributes.text =
                        context?.getContextString(R.string.cheap_price).toSpanned()
                }
                2 -> {
                    binding.competitiveAttributes.text =
                        context?.getContextString(R.string.fast_delivery).toSpanned()
                }
                3 -> {
                    binding.competitiveAttributes.text =
                        context?.getContextString(R.string.cheap_price).toSpanned()
                }
                4 -> {
                    binding.competitiveAttributes.text =
                        context?.getContextString(R.string.fast_delivery).toSpanned()
                }
                else -> {}
            }
        } ?: binding.competitiveAttributes.hide()
    }


    /**
     * The toggle decides only the strip's visibility; the Compose content is set either way.
     */
    private fun setupWishlistView(productDetail: ProductContract) {
        if(wishlistEnabled) binding.pdpNewWishlistStrip.setVisible() else binding.pdpNewWishlistStrip.setGone()
        populateWishlistView(productDetail.isInMyList)
    }

    /**
     * Binds one product by running its steps in sequence. Where a step depends on the one before
     * it, the dependency is noted at that step.
     */
    fun populate(
        productDetail: ProductContract,
        childFragmentManager: FragmentManager,
        languageCode: String,
        sharedPreferences: BaseSharedPreferences?,
        deliverySelectionChangeListener: PdpDeliverySectionComposeView.DeliverySelectionListener,
        onJoinShareCtaClicked: () -> Unit
    ) {
        // Starts with no delivery detail. bindDelivery replaces it when the product is in stock,
        // is not a pre-order and has an OfferContract main offer.
        moreSellerData = MoreSellerData(
            productDetail.isPreOrder,
            productDetail.productType,
            productDetail.deliveryTimeDescription, null
        )

        setMoreProductView(productDetail)
        binding.setProduct(productDetail)
        binding.pdpNewProductName.text = productDetail.name.toSpanned()
        // Runs after setMoreProductView and writes to the same tvMoreProductText, so its text or
        // GONE state replaces what that method set. A missing stock becomes 0, which hides the
        // view.
        bindStockLeft(productDetail.stock?.stockLevel ?: 0)
        setPackSize(productDetail)
        bindOrigin(productDetail)
        bindPrice(productDetail)
        bindSoldBy(productDetail, childFragmentManager)
        setAlsoSoldView(productDetail)
        // Runs after setAlsoSoldView; the click lambdas there read moreSellerData at tap time, so
        // they pass any copy set here.
        bindDelivery(
            productDetail,
            childFragmentManager, sharedPreferences, deliverySelectionChangeListener
        )
        setPreorder(productDetail)
        bindQuantityType(binding.pdpNewPriceUnit, productDetail)
        bindPricePerKg(binding.pdpAmountKg, productDetail)
        binding.shareUserView.setProduct(productDetail, onJoinShareCtaClicked)
        binding.shareLabelView.updateShareState(productDetail.price, false)
        binding.prinoNixContainer.showBadges(
            productDetail, languageCode
        )
        // With the toggle off, badges are always considered. With it on, only a showDiscount of
        // false suppresses them; null counts as shown. A missing or non-Price price also counts as
        // shown.
        if (!FeatureToggleHelperImp.isFeatureSupported("pdp.should_consider_ps_show_discount_key.enabled")
            || ((productDetail.price as? Price)?.discount?.showDiscount != false)
        ) {
            val promoBadgesUiData =  binding.prinoNixContainer.getDiscountBadge(productDetail)
            if (promoBadgesUiData != null) {
                binding.promoSticker.setVisible()
                binding.promoSticker.setStyleForText(promoBadgesUiData)
            } else {
                binding.promoSticker.setGone()
            }
        } else {
            binding.promoSticker.setGone()
        }
        binding.pdpNewBrandNameTextView.setOnClickListener(this::onBrandClick)
        binding.pdpNewProductName.setOnClickListener(this::onTitleClick)
        setupWishlistView(productDetail)
        binding.tabbyView.setUp(productDetail)
        binding.valUView.setUp(productDetail)
        binding.tradeInView.setUp(
            productDetail,
            sharedPreferences?.isPreferenceEnabled().toBooleanOrFalse()
        )
        setupCompetitiveAttributes(productDetail)
        // Runs last so the sample check can override the visibility that setupWishlistView set.
        if (FeatureToggleHelperImp.isFeatureSupported("adtech.sampling_products.enabled")) {
            hideWishlistForSample(productDetail)
        }
    }


    /**
     * Bind view with delivery values
     * @param productDetail of ProductContract
     */
    private fun bindDelivery(
        productDetail: ProductContract,
        childFragmentManager: FragmentManager,
        sharedPreferences: BaseSharedPreferences?,
        deliverySelectionChangeListener: PdpDeliverySectionComposeView.DeliverySelectionListener
    ) {
        // String?.equals with ignoreCase returns false for a null status, so a missing stock
        // counts as available. Out-of-stock and pre-order products hide both delivery sections.
        if (!productDetail.stock?.stockLevelStatus.equals("outofstock", true) &&
            !productDetail.isPreOrder
        ) {
            // A null main offer, or one that is not an OfferContract, leaves both delivery
            // sections and moreSellerData unchanged.
            productDetail.mainOffer?.run {
                if (this is OfferContract) {
                    val detail =
                        dosDetailResolver.buildDosDetail(this.deliveryInfo?.deliveryPromises, code)
                    moreSellerData = MoreSellerData(
                        productDetail.isPreOrder,
                        productDetail.productType,
                        productDetail.deliveryTimeDescription,
                        detail
                    )
                    // Only the chosen section is made visible; the other keeps whatever visibility
                    // it had.
                    if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                        binding.deliveryComposeSection.visibility = View.VISIBLE
                        binding.deliveryComposeSection.setup(
                            productDetail,
                            detail,
                            sharedPreferences,
                            deliverySelectionChangeListener
                        )
                    } else {
                        binding.deliverySection.visibility = View.VISIBLE
                        bindBuyNowExpress(
                            childFragmentManager,
                            productDetail, detail
                        )
                    }
                }
            }
        } else {
            binding.deliverySection.visibility = View.GONE
            binding.deliveryComposeSection.visibility = View.GONE
        }
    }

    /**
     * Bind view with sold by value
     * @param productDetail of ProductContract
     */
    private fun bindSoldBy(
        productDetail: ProductContract,
        childFragmentManager: FragmentManager
    ) {
        // Only an explicit true selects the FBC seller view; null or false use the regular view.
        // Exactly one of the two views is visible afterwards.
        if (productDetail.mainOffer?.getisFbc() == true) {
            binding.soldByFbcView.bind(productDetail, childFragmentManager)
            binding.soldByFbcView.setVisible()
            binding.soldByView.setGone()
        } else {
            binding.soldByView.bind(productDetail, 40)
            binding.soldByView.setVisible()
            binding.soldByFbcView.setGone()
        }
    }

    /**
     * Bind buy now express view
     * @param detail of DosDetail
     * @param productDetail of ProductContract
     */
    private fun bindBuyNowExpress(
        childFragmentManager: FragmentManager,
        productDetail: ProductContract,
        detail: DosDetail?
    ) {
        binding.deliverySection.bind(productDetail, detail)
        // Each tap creates a new bottom sheet and shows it on the given fragment manager with an
        // empty tag.
        binding.deliverySection.setBuyNowExpressViewListener(object : PdpDeliverySectionView.BuyNowExpressListener {
            override fun onBuyNowExpressClick() {
                NowDescriptionBottomSheet()
                    .show(childFragmentManager, "")
            }
        })
    }

    private fun onBrandClick(view: View) {
        brandClickListener?.invoke()
    }

    /**
     * Sets the shared free-delivery composable on every call, then shows the view.
     */
    fun showFreeDelivery() {
        binding.viewFreeDelivery.setContent(
            PdpGeneralDetailComposables.pdpGeneralDetailLambda
        )
        binding.viewFreeDelivery.setVisible()
    }

    fun hideFreeDelivery() {
        binding.viewFreeDelivery.hide()
    }

    /**
     * Replaces the Compose content on every call: a localized title, a spacer and the note text,
     * on a rounded background with theme padding.
     */
    fun showSellerNote(note: String) {
        binding.tvSellerNotes.setContent {
            Column(
                modifier = Modifier
                    .background(
                        color = Color2.sellerNoteBackground().value,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(
                        start = Dimens.paddingHorizontal(),
                        top = Dimens.paddingVertical(),
                        end = Dimens.paddingHorizontal(),
                        bottom = Dimens.paddingVertical()
                    )
                    .fillMaxWidth()
            ) {
                Text(
                    text = localizedStringResource(R.string.pdp_sellers_note),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyleBuilderImpl().withColor(Color2.defaultTextColor()).withFontDetail(
                        FontFamilyBuilder().create()
                            .build()
                    ).build()
                )
                Spacer(modifier = Modifier.height(Dimens.spacing()))
                Text(
                    text = note,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color2.defaultTextColor().value,
                    fontSize = TextSizes.body().toSp(),
                    fontFamily = FontFamilies.fontFamily
                )
            }
        }
        binding.tvSellerNotes.setVisible()
    }

    fun hideSellerNote() {
        binding.tvSellerNotes.hide()
    }

    /**
     * Redraws the strip from the given state, so the host can call it again after the wishlist
     * changes. A product not in the wishlist gets the outline heart and the add text; otherwise it
     * gets the red heart and the remove text. The same text serves as the image's content
     * description.
     */
    fun populateWishlistView(isInWishlist: Boolean) {
        binding.pdpNewWishlistStrip.setContent {
            Row(
                modifier = Modifier.clickable {
                    wishlistClickListener?.invoke()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icon = if (!isInWishlist) LandeRiaR.drawable.ic_heart_rect else LandeRiaR.drawable.ic_heart_red_rect
                val text = if (!isInWishlist) context.getContextString(R.string.add_to_wishlist) else context.getString(
                        R.string.remove_from_wishlist
                    )
                Image(
                    painter = painterResource(icon),
                    contentDescription = text
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = text, color = wishlistTextColor(),
                    style = wishlistTextStyle()
                )
            }
        }
    }

    /**
     * Replaces any earlier listener; only one wishlist callback is kept.
     */
    fun setWishlistClickListener(listener: () -> Unit) {
        wishlistClickListener = listener
    }

    fun setBrandClickListener(listener: () -> Unit) {
        brandClickListener = listener
    }

    fun setFreeInstallation(shouldShowInstallation: Boolean) {
        if (shouldShowInstallation) {
            binding.freeInstallSection.root.visibility = View.VISIBLE
        } else {
            binding.freeInstallSection.root.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener; only one other-sellers callback is kept.
     */
    fun setPdpGeneralDetailListener(listener: (ArrayList<MainOfferContract>, MoreSellerData) -> Unit) {
        pdpGeneralDetailListener = listener
    }
}
