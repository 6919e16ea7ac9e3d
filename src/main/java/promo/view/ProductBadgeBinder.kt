/*
 * Binds the views of a product tile in a listing from product, price and badge contracts: promo
 * badges, discount and bulk texts, prices, weight and stock labels, stickers, and the wishlist and
 * quantity controls. Each top-level function handles one concern. It decides visibility (VISIBLE,
 * INVISIBLE to keep layout space, or GONE) and sets text, colour or images, and many functions do
 * nothing when the product is null. Badges go through bindProductBadges for the primary slot, or
 * through bindSecondaryBadge and bindDualBadges for two slots. These sort promoBadges by AREA-A
 * and AREA-B, rewrite some badge text in place through fillPrinoNixText, and pass the chosen
 * badges and their types to bindPrinoNix and bindDiscountText. Country checks and feature toggles
 * are read at bind time, so the same product can render differently by market.
 */
@file:JvmName("ProductBadgeBinder")

package promo.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import app.melsaren.MelsaRen
import app.melsaren.ProductPromoHandler
import app.melsaren.SourceCallback
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setInvisible
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.app.base.show
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.carrefouruae.feature.pdp.domain.utils.ImageManager
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2
import com.jalladex.carrefouruae.feature.product.list.view.prinonix.PrinoNixComposeView
import com.jalladex.carrefouruae.landeria.promobundle.PromoMessageComposeView
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.PrinoNixText
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.ProductPriceHelper
import app.deeplink.AppUtils
import app.deeplink.ImageLoader
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import app.impression.getContextString
import app.base.AppComponentHolder
import app.ui.AppColors
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.setMontserratFontRegular
import java.util.Locale
import kotlin.math.roundToInt
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.R as BaseR

/**
 * Shows the badge only when its text has a non-empty normal or bold part. When both parts are null
 * or empty, the view goes GONE and nothing is bound. A null view turns the whole call into a
 * no-op, and the three flags are forwarded unchanged to the view's own bindPrinoNix.
 */
fun bindPrinoNix(
    imgBadge: PrinoNixComposeView?, badgeData: PrinoNix,
    isTP: Boolean = false, isProductSponsored: Boolean = false, isAreaAProduct: Boolean = false
) {

    if ((badgeData.text?.normalText.isNullOrEmpty() && badgeData.text?.boldText.isNullOrEmpty())) {
        imgBadge?.visibility = View.GONE
        return
    }

    imgBadge?.visibility = View.VISIBLE
    imgBadge?.bindPrinoNix(
        badgeData,
        isTP,
        isProductSponsored,
        isAreaAProduct
    )
}

/**
 * Gives the quantity control the listing and analytics context for one product, then starts
 * collecting its quantity stream. A null product skips everything, including the collection. Null
 * strings become empty and a null index or position becomes 0 where the setters take them, while
 * the category, search, page and sort values pass through possibly null.
 */
fun bindAddRemoveProduct(
    addRemoveProductViewV2: AddRemoveProductViewV2,
    productValue: CommonProductContract?,
    listingContext: String?,
    pageType: String?,
    index: Int?,
    listingName: String?,
    melsaRen: MelsaRen?,
    productPromoHandler: ProductPromoHandler?,
    categoryId: String?,
    categoryName: String?,
    searchType: String?,
    componentId: String?,
    clpCategoryId: String?,
    searchQueryId: String?,
    sortBy: String?,
    position: Int?,
    searchBarType: String?
) {
    productValue?.let {
        addRemoveProductViewV2.applyProductListingContext(
            it,
            listingContext.orEmpty(),
            index ?: 0,
            listingName.orEmpty(),
            searchBarType.orEmpty()
        )
        addRemoveProductViewV2.setCategoryId(categoryId)
        addRemoveProductViewV2.setCategoryName(categoryName)
        addRemoveProductViewV2.setSearchType(searchType)
        addRemoveProductViewV2.setListName(listingName.orEmpty())
        addRemoveProductViewV2.setComponentId(componentId.orEmpty())
        addRemoveProductViewV2.setClpCategoryId(clpCategoryId)
        addRemoveProductViewV2.setPageType(pageType)
        addRemoveProductViewV2.setSearchQueryId(searchQueryId)
        addRemoveProductViewV2.setSortBy(sortBy)
        addRemoveProductViewV2.setPosition(position ?: 0)
        // Called after all the context setters. Moving it earlier would start collection before
        // these values are in place.
        addRemoveProductViewV2.collectProductQuantityStream()
    }
}

/**
 * Chooses what the primary badge slot and the text labels show when the user is not a share-price
 * user; for share-price users, or a null product, nothing changes. Products with points take the
 * cashback route. Products without points get, in priority order: an AREA-A badge, a promo voucher
 * message, the saving text, a bulk message, or nothing.
 */
fun bindProductBadges(
    txtBulkMessage: TextView, productValue: SingleSourceContract?,
    imgBadge: PrinoNixComposeView?, imgBadgeTP: PrinoNixComposeView?, finalSaving: String?,
    txtDiscount: TextView, isSharePriceUser: Boolean, lblVoucherMessage: TextView,
    isCashbackStickerVisible: Boolean
) {
    if (!isSharePriceUser && productValue != null) {
        // Bound before the points branch, which can rebind or hide the same imgBadge. For example,
        // a pre-order product with 0 points, no AREA-A badge, no voucher, no saving and no bulk
        // message ends in the last else, which sets imgBadge GONE. isTP is always false here
        // because this block requires !isSharePriceUser.
        if (productValue.isPreOrder) {
            val prinoNix = PrinoNix(
                text = PrinoNixText(
                    normalText = txtBulkMessage.context.getContextString(BaseR.string.badge_text_pre_order)
                ),
                type = "1",
                placement = "AREA-B"
            )
            bindPrinoNix(imgBadge, prinoNix, isSharePriceUser, isCashbackStickerVisible)
        }

        // The express badge goes to the second slot, imgBadgeTP, and is built without text.
        // Whether it shows depends on PrinoNix's default text and on the empty-text check in
        // bindPrinoNix.
        if (productValue.isCarrfourExpress) {
            val prinoNix = PrinoNix(
                type = "1",
                placement = "AREA-B"
            )
            bindPrinoNix(imgBadgeTP, prinoNix, isSharePriceUser, isAreaAProduct = true)
        }

        // With zero or negative points, the voucher label is hidden and the first matching case
        // below decides the badge slot and the text labels.
        if (productValue.numberOfPoints <= 0) {
            lblVoucherMessage.visibility = View.INVISIBLE
            // Only the first AREA-A badge is used. When one exists, txtBulkMessage and txtDiscount
            // are not touched in this call.
            val prinoNixA = productValue.promoBadges.firstOrNull { it.placement == "AREA-A" }
            if (prinoNixA != null) {
                bindPrinoNix(
                    imgBadge = imgBadge,
                    badgeData = prinoNixA,
                    isTP = isSharePriceUser,
                    isProductSponsored = productValue.isSponsored
                )
            } else if (productValue.promoVoucher?.hasPromoVoucher == true) {
                imgBadge?.visibility = View.GONE
                val promoVoucher = productValue.promoVoucher
                if (promoVoucher != null) {
                    // Arabic text is used only when the locale is Arabic and the Arabic message is
                    // non-empty; otherwise the English message is used if present. When both are
                    // empty, the bulk label keeps its previous text and visibility.
                    if (LocaleHelper.isArabic(txtBulkMessage.context) && !TextUtils.isEmpty(promoVoucher.messageAR)) {
                        txtBulkMessage.text = AndroidUtils.toSpanned(promoVoucher.messageAR)
                        txtBulkMessage.visibility = View.VISIBLE
                    } else if (!TextUtils.isEmpty(promoVoucher.messageEN)) {
                        txtBulkMessage.text = AndroidUtils.toSpanned(promoVoucher.messageEN)
                        txtBulkMessage.visibility = View.VISIBLE
                    }
                }

                // A saving takes precedence over the voucher message: the discount text shows, and
                // the bulk label is made INVISIBLE right after being filled.
                if (!ProductPriceHelper.isPositive(productValue.numberOfPoints) && ProductPriceHelper.hasValue(finalSaving)) {
                    txtDiscount.visibility = View.VISIBLE
                    txtDiscount.text = finalSaving
                    txtBulkMessage.visibility = View.INVISIBLE
                } else {
                    txtDiscount.visibility = View.INVISIBLE
                }
            } else if (ProductPriceHelper.hasValue(finalSaving) && !productValue.isCashbackStickerVisible) {
                imgBadge?.visibility = View.GONE
                txtDiscount.visibility = View.VISIBLE
                txtDiscount.text = finalSaving
                txtBulkMessage.visibility = View.INVISIBLE
            } else if (!productValue.bulkMessage.isNullOrEmpty()) {
                imgBadge?.visibility = View.GONE
                bindBulkMessage(txtBulkMessage, productValue)
                txtDiscount.visibility = View.INVISIBLE
            } else {
                imgBadge?.visibility = View.GONE
                txtBulkMessage.visibility = View.INVISIBLE
                txtDiscount.visibility = View.INVISIBLE
            }
        } else {
            // With positive points, the bulk-message label is reused for the cashback text, and
            // the voucher label is bound only in Lebanon. imgBadge and txtDiscount keep whatever
            // they showed before.
            bindCashbackText(txtBulkMessage, productValue)
            if (CountryConfigManager.isLebanon(txtBulkMessage.context))
                bindPromoVoucher(lblVoucherMessage, productValue)
            else
                lblVoucherMessage.visibility = View.INVISIBLE
        }
    }
}

/**
 * For share-price tiles, delegates to bindDualBadges with the two views swapped, so its left badge
 * lands in imgBadgeTP and its right badge in imgBadge. Otherwise only the first AREA-B badge is
 * bound into imgBadge, and finalSaving and txtDiscount are not used. With no such badge, or a null
 * view, imgBadge is left as it was.
 */
fun bindSecondaryBadge(
    imgBadge: PrinoNixComposeView?,
    productValue: SingleSourceContract?,
    imgBadgeTP: PrinoNixComposeView?,
    isTP: Boolean,
    finalSaving: String?,
    txtDiscount: TextView,
) {
    if (isTP) {
        bindDualBadges(
            imgBadge = imgBadgeTP,
            imgBadgeTP = imgBadge,
            productValue = productValue,
            finalSaving = finalSaving,
            txtDiscount = txtDiscount
        )
    } else {
        val prinoNix = productValue?.promoBadges?.find { it.placement == "AREA-B" }
        if (imgBadge != null && prinoNix != null) {
            bindPrinoNix(
                imgBadge = imgBadge,
                badgeData = prinoNix,
                isTP = isTP,
                isProductSponsored = false,
                isAreaAProduct = true
            )
        }
    }
}

/**
 * Picks up to two badges for the left and right slots from the product's promoBadges and binds
 * them, then sets the discount text. Each chosen badge first has its text rewritten by
 * fillPrinoNixText, and a slot with no badge goes GONE. A null product does nothing.
 */
fun bindDualBadges(
    imgBadge: PrinoNixComposeView?,
    imgBadgeTP: PrinoNixComposeView?,
    productValue: SingleSourceContract?,
    finalSaving: String?,
    txtDiscount: TextView
) {
    productValue?.let {
        var prinoNixA1: PrinoNix? = null
        var prinoNixA2: PrinoNix? = null
        var prinoNixB1: PrinoNix? = null
        var prinoNixB2: PrinoNix? = null

        // Loop through badges and find the top two in each area
        for (badge in it.promoBadges) {
            // Keeps the first two AREA-A and the first two AREA-B badges in list order; badges
            // with any other placement are ignored.
            if (badge.placement == "AREA-A") {
                if (prinoNixA1 == null) prinoNixA1 = badge
                else if (prinoNixA2 == null) prinoNixA2 = badge
            } else if (badge.placement == "AREA-B") {
                if (prinoNixB1 == null) prinoNixB1 = badge
                else if (prinoNixB2 == null) prinoNixB2 = badge
            }

            // Early exit if all four are found
            if (prinoNixA1 != null && prinoNixA2 != null && prinoNixB1 != null && prinoNixB2 != null) break
        }

        // Determine left badge and optional right badge
        var leftBadge: PrinoNix? = prinoNixA1
        var rightBadge: PrinoNix? = prinoNixA2
        // With no AREA-A badge: B1 of a type other than NOW plus a present B2 gives left B1 and
        // right B2. B1 of type NOW with B2 present gives only right B1. A lone B1 also goes right,
        // and no AREA-B badge leaves both slots empty. The type checks in this block are
        // case-sensitive.
        if (prinoNixA1 == null) {
            if (prinoNixB2 != null && prinoNixB1?.type != "NOW") {
                leftBadge = prinoNixB1
                rightBadge = prinoNixB2
            } else if (prinoNixB1?.type != "NOW" && prinoNixB1 == null) {
                leftBadge = null
                rightBadge = null
            } else {
                // A single area B badge goes to the right slot
                leftBadge = null
                rightBadge = prinoNixB1
            }
        } else if (prinoNixA2 == null || prinoNixB1?.type.equals("NOW", ignoreCase = true)) {
            rightBadge = prinoNixB1
        }

        // Set badges in UI
        if (leftBadge != null) {
            // A null view still counts the badge as chosen, so bindDiscountText below receives its
            // type.
            if (imgBadge != null) {
                // fillPrinoNixText mutates the badge object itself, so the product's own
                // promoBadges entry carries the rewritten text afterwards.
                fillPrinoNixText(leftBadge, it, imgBadge.context)
                // isTP is always true here, and only the left slot carries the product's sponsored
                // flag.
                bindPrinoNix(
                    imgBadge = imgBadge,
                    badgeData = leftBadge,
                    isTP = true,
                    isProductSponsored = it.isSponsored
                )
            }
        } else {
            imgBadge?.visibility = View.GONE
        }

        if (rightBadge != null) {
            if (imgBadgeTP != null) {
                fillPrinoNixText(rightBadge, it, imgBadgeTP.context)
                bindPrinoNix(
                    imgBadge = imgBadgeTP,
                    badgeData = rightBadge,
                    isTP = true,
                    isProductSponsored = false,
                    isAreaAProduct = true
                )
            }
        } else {
            imgBadgeTP?.visibility = View.GONE
        }

        // Bind discount text based on the badge types
        bindDiscountText(
            txtDiscount = txtDiscount,
            finalSaving = finalSaving,
            leftBadgeType = leftBadge?.type,
            rightBadgeType = rightBadge?.type,
            imgBadge = imgBadge,
            isProductSponsored = it.isSponsored
        )
    }
}

/**
 * A null product leaves the layout unchanged, and gonePayWithBnpl hides it even when an icon
 * exists. The icon is a drawable resource id: a positive id shows the layout and loads the icon,
 * while 0 or less keeps the layout's space but makes it INVISIBLE.
 */
fun bindPayWithBnplIcon(imgBNPL: AppCompatImageView, productValue: SingleSourceContract?, lytBNPL: ViewGroup) {
    if (productValue?.gonePayWithBnpl == true) {
        lytBNPL.hide()
    } else if (productValue != null) {
        val payWithBnplIcon = productValue.payWithBnplIcon
        if (payWithBnplIcon > 0) {
            lytBNPL.setVisible()
            ImageLoader.loadImage(imgBNPL.context, payWithBnplIcon, imgBNPL)
        } else {
            lytBNPL.setInvisible()
        }
    }
}


/**
 * Fills the bulk_save format string with the product's bulk message using English locale rules,
 * whatever the device locale, and always makes the label visible. It does not check for an empty
 * message, so callers such as bindProductBadges check first.
 */
fun bindBulkMessage(txtBulkMessage: TextView, productValue: SingleSourceContract) {
    txtBulkMessage.visibility = View.VISIBLE
    txtBulkMessage.text = String.format(
        Locale.ENGLISH,
        txtBulkMessage.context.getContextString(R.string.bulk_save),
        productValue.bulkMessage
    )
}

/**
 * The sticker shows only when showNowStickers, showAddToStoreSection, the now-sticker feature
 * toggle and a non-empty stored sticker media value all hold; every other path hides the view. The
 * drawable comes from UiHelpers.getNowIcon for isNowProduct, so the stored media value serves only
 * as a presence check.
 */
fun bindNowSticker(imgNow: ImageView, isNowProduct: Boolean?, showAddToStoreSection: Boolean, showNowStickers: Boolean, displayTypeInt: Int?) {
    if (showNowStickers) {
        if (showAddToStoreSection && FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")) {
            val mediaBase = AppComponentHolder.getInstance().getBaseSharedPreferences().getCarrefourNowSticker()
            if (!mediaBase.isNullOrEmpty()) {
                imgNow.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        imgNow.resources,
                        UiHelpers.getNowIcon(isNowProduct),
                        null
                    )
                )
                imgNow.setVisible()
                // Returning here stops the hide calls below from undoing the visible sticker.
                return
            }
        }
        val fallbackIcon = AppComponentHolder.getInstance().getBaseSharedPreferences().getNowStickerFallbackIcon()
        if (fallbackIcon != null && (displayTypeInt == null || displayTypeInt != 6)) {
            imgNow.hide()
        } else {
            imgNow.hide()
        }
    } else {
        imgNow.hide()
    }
}

/**
 * Always makes the label visible. In Lebanon it fills cashback_format_plp with the currency name
 * and the points formatted as a cashback amount; the currency falls back to the country default
 * when the price's currency is empty or missing. Elsewhere it fills myclub_sticker_text with the
 * raw point count.
 */
fun bindCashbackText(txtCashback: TextView, productValue: SingleSourceContract) {
    txtCashback.visibility = View.VISIBLE
    if (CountryConfigManager.isLebanon(txtCashback.context)) {
        val cashbackText = txtCashback.resources.getString(R.string.cashback_format_plp)
        val currencyName =
            if (TextUtils.isEmpty(productValue.price?.currencyName)) CountryConfigManager.getDefaultCurrency() else productValue.price?.currencyName.orEmpty()
        txtCashback.text = String.format(
            cashbackText,
            currencyName,
            AppUtils.formatCashback(txtCashback.context, productValue.numberOfPoints.toDouble())
        )
    } else {
        val cashbackText =
            txtCashback.context.getContextString(R.string.myclub_sticker_text)
        txtCashback.text = String.format(
            cashbackText, productValue.numberOfPoints
        )
    }
}

/**
 * Shows the fulfilment label when the country supports FBC and the product is FBC. The text is two
 * string resources joined by a space, with an optional start icon loaded from the configured URL.
 * Otherwise the label is INVISIBLE, keeping its space, when FBC is supported and the product does
 * not ask to remove it, and hidden in every other case. A null product leaves the view unchanged.
 */
fun bindFbcLabel(textView: TextView, productValue: SingleSourceContract?) {
    if (productValue != null) {
        if (CountryConfigManager.isFbcSupported() && productValue.isFbc()) {
            val fulfilledBy = textView.context.getContextString(LanderiaR.string.fulfilled_by)
            val carrefourString = textView.context.getContextString(R.string.carrefour)
            val fbcText = fulfilledBy + " " + carrefourString
            textView.visibility = View.VISIBLE
            textView.text = fbcText
            textView.compoundDrawablePadding =
                textView.context.resources.getDimensionPixelOffset(LanderiaR.dimen.layoutMargin4)
            val fbcIconUrl = CountryConfigManager.getFbcIconUrl()
            if (fbcIconUrl != null) {
                // The icon is requested at 16 dp, and the callback sets the loaded drawable as the
                // start compound drawable, spaced from the text by the padding set above.
                ImageManager.loadImgToTextView(
                    textView.context,
                    fbcIconUrl,
                    textView,
                    UiHelpers.dpToPxFloat(textView.context, 16).toInt(),
                    {},
                    { drawable ->
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }
                )
            }
            return
        }
        if (!productValue.isGoneFBCTextView && CountryConfigManager.isFbcSupported()) {
            textView.setInvisible()
        } else {
            textView.hide()
        }
    }
}

/**
 * true shows the view only if it is not already VISIBLE, false removes it from layout, and null
 * hands the decision to InStoreHelper.
 */
fun bindVisibility(view: TextView, toggle: Boolean?) {
    when (toggle) {
        true -> if (view.visibility != View.VISIBLE) view.show()
        false -> view.setGone()
        null -> InStoreHelper.toggleDisclaimerViewAndCTAViewVisibility(view)
    }
}

/**
 * Sets the price, the struck-through original price, the decimal and currency labels, and their
 * colours. The product supplies the price split into finalPriceFirstPart for txtPrice and
 * finalPriceSecondPart for the decimal label, and priceValue supplies the currency. A non-empty
 * finalSaving together with a non-null priceValue marks a discount, which shows the original price
 * when the product has one.
 */
fun bindPriceText(
    txtPrice: NumericalTextView,
    txtOriginalPrice: NumericalTextView?,
    priceValue: PriceContract?,
    finalSaving: String?,
    productValue: SingleSourceContract?,
    isSharePriceUser: Boolean,
    lblDecimal: TextView?,
    lblCurrency: TextView?,
    isNonFoodEnabled: Boolean,
    priceColoredWhenDiscount: Boolean
) {
    val finalPriceForDecimalScreen = productValue?.finalPriceFirstPart
    val discountPriceForDecimalScreen = productValue?.finalPriceSecondPart
    val isGoneOriginalTv = productValue?.isGoneOriginalTextView ?: false
    // isGoneOriginalTextView hides the original price up front, and every later hide call skips
    // when it is set. The discount branch below still makes the view visible when originalPrice
    // exists.
    if (isGoneOriginalTv && txtOriginalPrice != null) txtOriginalPrice.setInvisible()
    if (priceValue != null && ProductPriceHelper.hasValue(finalSaving)) {
        txtPrice.text = finalPriceForDecimalScreen
        val originalPrice = productValue?.originalPrice
        if (originalPrice != null) {
            val currencyName =
                ProductPriceHelper.getDisplayCurrency(txtPrice.context, priceValue.currencyName.orEmpty())
            if (txtOriginalPrice != null) {
                txtOriginalPrice.text = String.format(
                    txtPrice.resources.getString(R.string.non_food_product_price_formatter),
                    currencyName,
                    originalPrice
                )
            }
            txtOriginalPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            txtOriginalPrice?.setVisible()
        } else if (!isGoneOriginalTv && txtOriginalPrice != null) {
            txtOriginalPrice.setInvisible()
        }
        // Red is applied only on non-food tiles with discount colouring enabled. The share-price
        // block below leaves txtPrice alone on non-food tiles, so the red price stays. It does
        // repaint the decimal and currency labels in the primary colour for share-price prices.
        if (priceColoredWhenDiscount && isNonFoodEnabled) {
            txtPrice.setTextColor(
                ResourcesCompat.getColor(
                    txtPrice.context.resources,
                    LanderiaR.color.color_CE3637,
                    null
                )
            )
            lblDecimal?.setTextColor(
                ResourcesCompat.getColor(
                    lblDecimal.context.resources,
                    LanderiaR.color.color_CE3637,
                    null
                )
            )
            lblCurrency?.setTextColor(
                ResourcesCompat.getColor(
                    lblCurrency.context.resources,
                    LanderiaR.color.color_CE3637,
                    null
                )
            )
        }
    } else {
        // Reached only without a discount. On food tiles, the colour block below repaints txtPrice
        // again in the primary or the default colour.
        if (!isNonFoodEnabled) {
            txtPrice.setTextColor(
                ResourcesCompat.getColor(
                    txtPrice.context.resources,
                    LanderiaR.color.black,
                    null
                )
            )
        }
        txtPrice.text = finalPriceForDecimalScreen
        if (!isGoneOriginalTv && txtOriginalPrice != null) {
            txtOriginalPrice.setInvisible()
        }
    }

    // Colours are read from the app theme at bind time and converted to ARGB ints. Share-price
    // prices get the primary colour on all three labels, except txtPrice on non-food tiles. Other
    // prices get the default text colour only on food tiles, so non-food tiles keep the colour set
    // above or from an earlier bind.
    val primaryColor = AppColors.primaryColor.value.toArgb()
    val themedDefaultColor = AppColors.textPrimaryColor.value.toArgb()
    val discount = productValue?.price?.shareState()
    if (discount == SharePriceState.SHARE_PRICE_USER) {
        if (!isNonFoodEnabled) {
            txtPrice.setTextColor(primaryColor)
        }
        lblDecimal?.setTextColor(primaryColor)
        lblCurrency?.setTextColor(primaryColor)
    } else {
        if (!isNonFoodEnabled) {
            txtPrice.setTextColor(themedDefaultColor)
            lblDecimal?.setTextColor(themedDefaultColor)
            lblCurrency?.setTextColor(themedDefaultColor)
        }
    }
    // For share-price users the original price is hidden, unless the product already hid it
    // through isGoneOriginalTextView.
    if (isSharePriceUser && !isGoneOriginalTv && txtOriginalPrice != null) {
        txtOriginalPrice.setInvisible()
    }

    // For example, finalPriceSecondPart "50" makes the label ".50"; a null or empty value leaves
    // the label's previous text.
    if (!discountPriceForDecimalScreen.isNullOrEmpty()) {
        lblDecimal?.text = ".$discountPriceForDecimalScreen"
    }
    // In Kuwait and Oman, the currency name replaces the decimal text set above and is drawn in
    // the regular Montserrat font, and the separate currency label is made INVISIBLE. Elsewhere
    // the currency label shows the display currency for the price's currency name, or for an empty
    // name when priceValue is null.
    if (CountryConfigManager.isKuwait(txtPrice.context) || CountryConfigManager.isOman(txtPrice.context)) {
        lblCurrency?.setInvisible()
        lblDecimal?.text = priceValue?.currencyName
        lblDecimal?.setMontserratFontRegular()
    } else {
        lblCurrency?.text = ProductPriceHelper.getDisplayCurrency(
            txtPrice.context, priceValue?.currencyName ?: ""
        )
    }
}


/**
 * Loads the thumbnail with a placeholder drawable, then greys it out only when inStock is
 * explicitly false; a null inStock counts as in stock.
 */
fun bindGrayscaleImage(imgThumbnail: ImageView, thumbnail: String?, inStock: Boolean?) {
    ImageLoader.loadImageResized(
        imgThumbnail.context, thumbnail,
        R.drawable.emptystate_placeholder, imgThumbnail
    )

    if (inStock != null && !inStock) {
        // If the product is out of stock, apply grayscale to the image by removing color
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        imgThumbnail.colorFilter = ColorMatrixColorFilter(colorMatrix)
    } else {
        // The filter stays on the ImageView once set, so without clearing it a view bound earlier
        // to an out-of-stock product would stay grey.
        imgThumbnail.colorFilter = null
    }
}

// Renders HTML content into the text view
fun setFormattedText(textView: TextView, htmlText: String?) {
    textView.text = AndroidUtils.toSpanned(htmlText)
}


/**
 * Shows the approximate-weight line only for products sold by the kilo ("Kilo", any case), with a
 * positive average weight, when approximate prices are allowed and the display type is not 6.
 * goneApproximateTextView or display type 6 removes the label from layout, while the other failing
 * cases keep its space but make it INVISIBLE. A null product leaves it unchanged.
 */
fun bindWeightText(
    lblWeight: TextView,
    productValue: SingleSourceContract?,
    displayTypeInt: Int?,
    isOxygenizeFood: Boolean,
    allowDisplayOfApproximatePrice: Boolean
) {

    productValue?.let {
        if (it.goneApproximateTextView) {
            lblWeight.visibility = View.GONE
        } else if (displayTypeInt == null || displayTypeInt != 6) {
            if (it.unitType?.equals("Kilo", ignoreCase = true) == true) {
                if (it.averageWeightByKg > 0 && allowDisplayOfApproximatePrice) {
                    val minQty: String?
                    if (InStoreHelper.isNotNullOrBlank(it.oneQuantitySize)) {
                        minQty = it.oneQuantitySize
                    } else if ((0.0 < it.minimumToOrder) && (it.minimumToOrder < 1.0)) {
                        // toInt truncates toward zero, so 0.3335 kg gives 333 rather than 334.
                        val tempWeight = (it.minimumToOrder * 1000).toInt()
                        minQty = tempWeight.toString() + lblWeight.context.resources.getString(R.string.pdp_gram)
                    } else {
                        minQty = it.minimumToOrder.roundToInt().toString() + lblWeight.context.resources.getString(R.string.pdp_kg)
                    }
                    val avgWeightByKg = it.averageWeightByKg.toString()
                    // averageWeightByKg is passed as its Double string, so 0.5 becomes "0.5" and 2
                    // becomes "2.0".
                    lblWeight.text = Product.formatQuantityTypeScalable(lblWeight.context, avgWeightByKg, minQty!!)
                    lblWeight.visibility = View.VISIBLE
                } else {
                    lblWeight.visibility = View.INVISIBLE
                }
            } else {
                lblWeight.visibility = View.INVISIBLE
            }
        } else {
            lblWeight.visibility = View.GONE
        }
    }
}

/**
 * The "only left" label shows only for display type 6, and only when the product has an onlyLeft
 * value; without one it goes INVISIBLE. Any other or null display type hides it, and
 * isGoneOnlyLeftTextView hides it before any other check.
 */
fun bindOnlyLeftText(
    lblOnlyLeft: TextView,
    productValue: SingleSourceContract?,
    displayTypeInt: Int?
) {
    if (productValue?.isGoneOnlyLeftTextView == true) {
        lblOnlyLeft.hide()
        return
    }
    if (displayTypeInt == null || displayTypeInt != 6) {
        lblOnlyLeft.hide()
    } else {
        val onlyLeft = productValue?.onlyLeft
        if (onlyLeft != null) {
            lblOnlyLeft.text = onlyLeft
            lblOnlyLeft.setVisible()
        } else {
            lblOnlyLeft.setInvisible()
        }
    }
}

/**
 * Replaces the badge's text for two types and leaves every other type untouched.
 * extraLoyaltyPointsEarned gets the points as bold text with a points label; in Lebanon it gets
 * the points formatted as cashback with the loyalty cashback label instead. bulkMessage gets
 * plp_bulk as bold text and plp_save followed by the product's bulk message.
 */
fun fillPrinoNixText(
    prinoNix: PrinoNix,
    productValue: SingleSourceContract?,
    context: Context
) {
    val prinoNixNew = if (prinoNix.type == "extraLoyaltyPointsEarned") {
        if (CountryConfigManager.isLebanon(context)) {
            PrinoNixText(
                boldText = AppUtils.formatCashback(
                    context,
                    productValue?.numberOfPoints?.toDouble() ?: 0.0
                ).toString(),
                normalText = context.resources?.getString(R.string.cashback_myclub_loyalty)
            )
        } else {
            PrinoNixText(
                boldText = (productValue?.numberOfPoints).toString(),
                normalText = context.getContextString(R.string.pdp_badge_text_points)
            )
        }
    } else if (prinoNix.type == "bulkMessage") {
        PrinoNixText(
            boldText = context.resources?.getString(R.string.plp_bulk),
            normalText = context.resources?.getString(R.string.plp_save) + productValue?.bulkMessage
        )
    } else
        null

    if (prinoNixNew != null)
        prinoNix.apply {
            this.text = prinoNixNew
        }
}

/**
 * When promo messages are available, hidePromoMessage wins and hides the view. Otherwise non-blank
 * data is shown, and blank data keeps the view's space but makes it INVISIBLE. When they are not
 * available, non-blank data is still shown and blank data leaves the view as it was. A null view
 * makes every step a no-op.
 */
fun bindPromoMessage(promoMessageView: PromoMessageComposeView?, data: String?, isPromoMessageAvailable: Boolean, hidePromoMessage: Boolean) {

    if (isPromoMessageAvailable) {
        if (hidePromoMessage) {
            promoMessageView?.hide()
            return
        }
        if (InStoreHelper.isNotNullOrBlank(data)) {
            promoMessageView?.setVisible()
            data?.let {
                promoMessageView?.setData(it)
            }
        } else {
            promoMessageView?.setInvisible()
        }

    } else if (InStoreHelper.isNotNullOrBlank(data)) {
        promoMessageView?.setVisible()
        data?.let { promoMessageView?.setData(it) }
    }
}

/**
 * Shows the voucher message in Arabic when the locale is Arabic and that message exists, otherwise
 * in English. Without the voucher flag the label goes INVISIBLE, and a voucher with both messages
 * empty leaves the label unchanged.
 */
fun bindPromoVoucher(lblVoucherMessage: TextView, productValue: SingleSourceContract) {
    if (productValue.promoVoucher?.hasPromoVoucher == true) {
        val promoVoucher = productValue.promoVoucher

        if (promoVoucher != null) {
            if (LocaleHelper.isArabic(lblVoucherMessage.context) && !TextUtils.isEmpty(promoVoucher.messageAR)) {
                lblVoucherMessage.text = AndroidUtils.toSpanned(promoVoucher.messageAR)
                lblVoucherMessage.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(promoVoucher.messageEN)) {
                lblVoucherMessage.text = AndroidUtils.toSpanned(promoVoucher.messageEN)
                lblVoucherMessage.visibility = View.VISIBLE
            }
        }
    } else {
        lblVoucherMessage.visibility = View.INVISIBLE
    }
}

/**
 * Uses ic_heart_red_rect as the background when wishlisted and ic_heart_rect otherwise, and
 * replaces any earlier click listener. The new listener captures productValue and index as they
 * were at bind time.
 */
fun bindWishlistButton(
    btnWishList: ImageButton,
    productWishlisted: Boolean,
    index: Int?,
    productValue: SingleSourceContract?,
    productOnClickListener: SourceCallback?
) {
    if (productWishlisted) {
        btnWishList.background = ResourcesCompat.getDrawable(
            btnWishList.resources, LanderiaR.drawable.ic_heart_red_rect, null
        )
    } else {
        btnWishList.background = ResourcesCompat.getDrawable(
            btnWishList.resources, LanderiaR.drawable.ic_heart_rect, null
        )
    }

    btnWishList.setOnClickListener { v: View? ->
        onWishlistClick(
            productValue,
            productOnClickListener,
            index
        )
    }
}

/**
 * Reports the product and its index (0 when null) to the callback, and does nothing if either the
 * product or the callback is null.
 */
private fun onWishlistClick(
    productValue: SingleSourceContract?,
    productOnClickListener: SourceCallback?,
    index: Int?
) {
    if (productValue != null && productOnClickListener != null) {
        productOnClickListener.onSourceSelected(
            index ?: 0,
            productValue
        )
    }
}

/**
 * The saving text shows only when finalSaving has a value and neither badge has type
 * extraLoyaltyPointsEarned, so a points badge in either slot suppresses it; otherwise the text is
 * INVISIBLE.
 */
fun bindDiscountText(
    txtDiscount: TextView,
    finalSaving: String?,
    leftBadgeType: String?,
    rightBadgeType: String?,
    imgBadge: PrinoNixComposeView?,
    isProductSponsored: Boolean
) {
    // Handle discount/savings text
    if (ProductPriceHelper.hasValue(finalSaving) &&
        leftBadgeType != "extraLoyaltyPointsEarned" &&
        rightBadgeType != "extraLoyaltyPointsEarned"
    ) {
        txtDiscount.text = finalSaving
        txtDiscount.visibility = View.VISIBLE
    } else {
        txtDiscount.visibility = View.INVISIBLE
    }

    // Handle sponsored badge (if leftBadge is null)
    if (leftBadgeType == null && isProductSponsored) {
        imgBadge?.setVisible()
        imgBadge?.showAdBadge()
    }
}
