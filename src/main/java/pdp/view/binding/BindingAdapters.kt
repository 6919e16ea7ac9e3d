/*
 * Binds product-detail data from ProductContract, MainOfferContract and PromoVoucher onto Android
 * views: text, prices, colours, stickers, visibility and list adapters. Most functions take
 * nullable models and views and return early or hide the view when data is missing, so they can
 * run before the product has loaded. Prices go through PriceFormatter, some after scaling by a
 * rounded minimum order quantity, and most strings come from getContextString. Several binders
 * post a line-count check with View.post, because lineCount is only known after layout. The
 * fulfillment and sold-by binders share the two string constants declared at the end.
 */
package pdp.view.binding

import productdetails.pdp.adapter.ClassificationAdapter
import productdetails.pdp.adapter.ReviewPagerAdapter
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.StickerContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosInfo
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.jalladex.persistence.data.product.model.PromoVoucher
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.roundToHalf
import com.cysanex.base.utils.toSpanned
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import app.impression.getContextString
import app.logging.log
import app.pricing.PriceFormatter
import app.deeplink.AppUtils
import app.ui.binding.UiHelpers
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Shows the marketing description as HTML, falling back to the product name when that text is null
 * or empty; a null product changes nothing.
 */
fun setMarketingDesc(view: TextView, product: ProductContract?, readMore: TextView?) {
    product?.let {
        // The !! is reached only after the null-and-empty check just before it has passed.
        val descriptionText =
            if (product.marketingDescText?.isNotEmpty() == true) product.marketingDescText!! else product.name
        // API 24 and above use the flagged fromHtml overload; older devices only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            view.text = Html.fromHtml(descriptionText)
        }
        // The four-line clamp is posted because lineCount is only valid once the new text has been
        // laid out; with no readMore view the text is left unclamped.
        readMore?.let {
            view.post { limitToFourLines(view, readMore) }
        }
    }
}

/**
 * Clamps to four lines and shows readMore when the laid-out text needs more, otherwise hides
 * readMore. Example: a six-line description is cut to four lines and readMore becomes visible.
 */
private fun limitToFourLines(marketingDesc: TextView, readMore: TextView) {
    if (marketingDesc.lineCount > 4) {
        marketingDesc.setLines(4)
        readMore.visibility = View.VISIBLE
    } else {
        readMore.visibility = View.GONE
    }
}

/**
 * Writes the price for the minimum order quantity into textView, red when an old price exists and
 * black otherwise, and sets the VAT label from a feature toggle.
 */
fun setPriceText(textView: TextView, product: ProductContract?, priceBefore: TextView?, vatTax: TextView?) {
    product?.let {
        val mainPrice = product.price
        // Quantities strictly between 0 and 1 are rounded to two decimals; others are used as is.
        // Example: 0.256 becomes 25.6, rounds to 26, giving 0.26, so a price of 10.0 is formatted
        // as 2.6.
        val minOrderQty: Double =
            if (product.minimumToOrder < 1.0 && product.minimumToOrder > 0.0) {
                val number2digits = (product.minimumToOrder * 100.0).roundToInt() / 100.0
                number2digits
            } else {
                product.minimumToOrder
            }
        // The block runs only when both the price and the priceBefore view are non-null; otherwise
        // textView is left unchanged.
        if (mainPrice != null) priceBefore?.run {
            textView.text = PriceFormatter.formatPrice(
                textView.context,
                mainPrice.value * minOrderQty,
                mainPrice.currencyName
            )
            if (!mainPrice.hasOldValue) {
                textView.setTextColor(textView.context.resources!!.getColor(BaseR.color.black))
            } else {
                textView.setTextColor(textView.context.resources!!.getColor(R.color.theme_color_text_red))
            }

            // INVISIBLE keeps the VAT label's space in the layout when the "vat_tax" feature is
            // reported unsupported.
            vatTax?.let {
                if (FeatureToggleHelperImp.isFeatureNotSupported("vat_tax")) {
                    vatTax.visibility = View.INVISIBLE
                } else {
                    vatTax.visibility = View.VISIBLE
                }
            }
        }
    }
}

/**
 * Shows the per-kilogram line for weighed products whose minimum order is not exactly 1.0, using
 * the unscaled unit price; any other case, including a null price, hides the view.
 */
fun setPricePerKg(textView: TextView, product: ProductContract?) {
    val mainPrice = product?.price
    if (product != null && mainPrice != null && product.soldByWeight && product.minimumToOrder != 1.0)
        textView.run {
            visibility = View.VISIBLE
            textView.text = textView.context.resources.getString(
                R.string.pdp_price_per_kg,
                PriceFormatter.formatPrice(
                    textView.context,
                    mainPrice.value,
                    mainPrice.currencyName
                )
            )
        }
    else textView.visibility = View.GONE
}

/**
 * Writes the value through roundToHalf and copies the resulting visibility onto msg; a null value
 * leaves both views untouched. contentDescription is not read.
 */
fun setFloatText(view: TextView, text: Float?, msg: TextView?, contentDescription: String?) {
    text?.let {
        view.text = roundToHalf(it)
        // Zero hides the value: GONE when a msg view is paired with it, INVISIBLE when it stands
        // alone so its space is kept.
        if (it == 0.0f) if (msg != null) view.visibility =
            View.GONE else view.visibility = View.INVISIBLE
        else
            view.visibility = View.VISIBLE
        msg?.visibility = view.visibility
    }
}

/**
 * Shows the "quantity left" message only when the main offer's stock, truncated to Int, is between
 * 1 and 10; other values leave the view as it was.
 */
fun setQuantityLeft(textView: TextView, product: ProductContract?) {
    product?.run {
        mainOffer?.run {
            quantity?.also {
                val qty: Int = it.toInt()
                // Example: a quantity of 7.9 becomes 7 and is formatted into the quantity_left
                // string.
                if (qty < 11 && qty > 0) {
                    val txt =
                        String.format(getContextString(textView.context, R.string.quantity_left), qty)
                    textView.text = txt
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }
}

/**
 * Writes the count followed by the localized label and hides the view when the count is zero.
 * contentDescription is not read.
 */
fun setReviewCount(textView: TextView, reviewCount: Int, contentDescription: String?) {
    val reviewCountText =
        getContextString(textView.context, R.string.reviews_label)
    val reviewText = String.format("%d $reviewCountText", reviewCount)
    textView.text = reviewText

    textView.visibility = if (reviewCount == 0) View.GONE else View.VISIBLE
}

/**
 * A null rating changes nothing; a zero rating hides the bar.
 */
fun setRating(view: RatingBar, rating: Double?) {
    rating?.let {
        view.rating = it.toFloat()
        view.visibility = if (it == 0.0) View.GONE else View.VISIBLE
    }
}

/**
 * Turns the rating into a percentage by multiplying by 20 and rounding up, which fits a five-point
 * scale; null or zero hides the text, and msg follows the same visibility.
 */
fun setSellerRating(textView: TextView, rating: Double?, msg: TextView?) {
    if (rating != null && rating != 0.0) {
        textView.visibility = View.VISIBLE
        // Example: a rating of 4.5 gives 90, shown as "90" followed by the positive-rating label.
        val persantage = ceil(rating * 20).toInt()
        textView.text =
            persantage.toString() + getContextString(
                textView.context,
                R.string.pdp_seller_positive_rating
            )
    } else {
        textView.visibility = View.GONE
    }

    msg?.run {
        msg.visibility = textView.visibility
    }
}

/**
 * Returns the delivery description of the first DosInfo whose offerCode equals dosCode ignoring
 * case, or null when dosCode or the list is null or nothing matches.
 */
fun getDeliveryTime(dosCode: String?, dosList: List<DosInfo>?): String? {
    dosList?.run {
        this.forEach {
            if (dosCode != null && dosCode.equals(
                    it.offerCode,
                    true
                )
            ) return it.deliveryTimeDescription
        }
    }
    return null
}

/**
 * Replaces the shop name "supplier", in any case, with a fixed display name; every other name,
 * including empty, is returned unchanged.
 */
private fun normalizeSupplier(shopName: String): String {
    return when {
        shopName.equals("supplier", true) -> "Acme Market"
        else -> shopName
    }
}

/**
 * The product lists ingredients but no classification (nutrition) rows.
 */
fun isIngredientsOnly(productContract: ProductContract): Boolean =
    !productContract.ingredients.isNullOrEmpty() && productContract.classificationList.isNullOrEmpty()

/**
 * True when any category code contains either of the two fixed fragments; a null category list or
 * null codes count as no match.
 */
fun hasFoodCategory(productContract: ProductContract): Boolean {
    var hasFood = false
    productContract.category?.forEach {
        if (it.code?.contains("NF20") == true || it.code?.contains("NF30") == true) {
            hasFood = true
        }
    }
    return hasFood
}

/**
 * Hides the bulk row when the price has an old value; otherwise it only makes the row visible for
 * a non-empty bulk message and never hides it, so earlier visibility is kept.
 */
fun updateBulkView(bulkView: RelativeLayout, product: ProductContract?) {
    if (product?.price?.hasOldValue == true) {
        bulkView.visibility = View.GONE
    } else {
        val bulkMsg = product?.bulkMessage
        bulkMsg?.let {
            if (it.isNotEmpty()) bulkView.visibility = View.VISIBLE
        }
    }
}

/**
 * For weighed products, writes the minimum order as grams below 1 kg, as the weight-type label at
 * exactly 1.0 and as kilograms above, coloured red when an old price exists; other products hide
 * the view.
 */
fun setMinimumOrderText(textView: TextView, product: ProductContract?) {
    if (product != null && product.soldByWeight) {
        product.run {
            if (minimumToOrder < 1.0 && minimumToOrder > 0.0) {
                val gramText = textView.context.resources!!.getString(R.string.pdp_gram)
                // Example: 0.25 becomes 250 through truncating toInt and is formatted into
                // pdp_quantity_type followed by the gram label; 1.5 takes the kilogram branch as
                // "1.5".
                val gramQuantity = (minimumToOrder * 1000).toInt().toString()
                val gramType = textView.context.resources.getString(R.string.pdp_quantity_type, gramQuantity)
                textView.text = gramType + gramText
            } else if (minimumToOrder == 1.0) {
                val kgText = textView.context.resources.getString(R.string.pdp_quantity_type_weight)
                textView.text = kgText
            } else {
                val kgText = textView.context.resources.getString(R.string.pdp_kg)
                val kgQuantity = minimumToOrder.toString()
                val kgType = textView.context.resources.getString(R.string.pdp_quantity_type, kgQuantity)
                textView.text = kgType + kgText
            }
            // Same colour rule as setPriceText: red marks a product that has an old price.
            val mainPrice = price
            if (!mainPrice.hasOldValue) {
                textView.setTextColor(textView.context.resources!!.getColor(BaseR.color.black))
            } else {
                textView.setTextColor(textView.context.resources!!.getColor(R.color.theme_color_text_red))
            }
            textView.visibility = View.VISIBLE
        }
    } else {
        textView.visibility = View.GONE
    }
}

/**
 * Null and false both show the unselected icon.
 */
fun setWishListIcon(view: ImageView, isAddedToWishList: Boolean?) {
    if (isAddedToWishList == true)
        view.setImageResource(R.drawable.ic_wish_list_selected)
    else
        view.setImageResource(R.drawable.ic_wish_list)
}

/**
 * Formats a non-empty bulk message into the bulk_save string; a null or empty message leaves the
 * text untouched.
 */
fun setBulkSaveText(textView: TextView, product: ProductContract?) {
    product?.run {
        bulkMessage?.run {
            if (this.isNotEmpty())
                textView.text =
                    java.lang.String.format(
                        getContextString(textView.context, R.string.bulk_save),
                        bulkMessage
                    )
        }
    }
}

/**
 * Flattens classification groups into ClassificationDataHolder rows and hands them to a new
 * ClassificationAdapter; a null or empty list hides both the list and the view-more row.
 */
fun setClassificationList(
    recyclerView: RecyclerView,
    classificationList: List<ClassificationContract?>?,
    isRelatedProduct: Boolean,
    viewMore: LinearLayout?
) {
    if (classificationList.isNullOrEmpty()) {
        recyclerView.visibility = View.GONE
        viewMore?.visibility = View.GONE
    } else {
        // A row carries its group name only for the group's first feature, and only when there is
        // more than one group, so the adapter can treat it as a section header.
        val classifications = ArrayList<ClassificationDataHolder>()
        classificationList.forEach {
            // Null groups, null features and features with an empty value list add no row.
            it?.classificationFeatureList?.forEachIndexed { index, classificationFeatureContract ->
                classificationFeatureContract?.run {
                    // Inside run, classificationFeatureList is the feature's own value list; its
                    // first entry supplies the displayed value.
                    if (classificationFeatureList?.isNotEmpty() == true) {
                        // Example: with two groups, group A's first feature gives (A, name, value)
                        // and its second gives (null, name, value); with a single group every row
                        // gets null.
                        if (index == 0 && classificationList.size > 1) {
                            classifications.add(
                                ClassificationDataHolder(
                                    it.name,
                                    classificationFeatureContract.name,
                                    classificationFeatureContract.classificationFeatureList[0]?.classificationFeatureValue
                                )
                            )
                        } else {
                            classifications.add(
                                ClassificationDataHolder(
                                    null,
                                    classificationFeatureContract.name,
                                    classificationFeatureContract.classificationFeatureList[0]?.classificationFeatureValue
                                )
                            )
                        }
                    }
                }
            }
        }

        log("SIZE: ${classifications.size}")
        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter =
            ClassificationAdapter(
                recyclerView.context,
                classifications,
                isRelatedProduct
            )

        // For related products the view-more row is left as it was; otherwise it shows only when
        // there are more than four rows.
        if (!isRelatedProduct) {
            viewMore?.visibility = if (classifications.size > 4) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Sets up a padded ReviewPager with the product's reviews, or hides the pager when there are none;
 * it is never set back to visible here.
 */
fun setReviewPager(viewPager: ViewPager, product: ProductContract?) {
    val reviewList = product?.reviewList
    if (reviewList != null && reviewList.isNotEmpty()) {
        val padding = viewPager.context.resources.getDimension(LandeRiaR.dimen.dp_18).toInt()
        // The right padding is twice the others, so part of the next page shows at the edge.
        viewPager.setPadding(padding, padding, padding * 2, padding)
        viewPager.pageMargin = padding / 2
        viewPager.adapter = ReviewPagerAdapter(viewPager.context, reviewList)
    } else {
        viewPager.visibility = View.GONE
    }
}

/**
 * Shows the old price, scaled by the same rounded minimum quantity as setPriceText, with a
 * strikethrough; a null product hides the view.
 */
fun setOldPriceText(textView: TextView, product: ProductContract?) {
    product?.run {
        val mainPrice = price
        val minOrderQty: Double =
            if (product.minimumToOrder < 1.0 && product.minimumToOrder > 0.0) {
                val number2digits = (product.minimumToOrder * 100.0).roundToInt() / 100.0
                number2digits
            } else {
                product.minimumToOrder
            }
        // No price or an old value of exactly 0.0 leaves the text as it was and does not hide the
        // view.
        if (mainPrice != null && mainPrice.oldValue != 0.0) {
            textView.text = PriceFormatter.formatPrice(
                textView.context,
                mainPrice.oldValue * minOrderQty,
                mainPrice.currencyName
            )
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    } ?: run {
        // Reached only when product is null, because the run block ends in a statement and yields
        // Unit, never null.
        textView.visibility = View.GONE
    }
}

/**
 * Sets a fixed pixel height, truncating the float; the view needs layout params already attached.
 */
fun setViewHeight(view: View, height: Float) {
    val params = view.layoutParams
    params.height = height.toInt()
    view.layoutParams = params
}

// Shows the first non-empty info section and counts how many sections the product has.
fun setStorageInfo(
    view: TextView,
    titleView: TextView?,
    viewMoreContainer: LinearLayout?,
    productContract: ProductContract?
) {
    if (titleView == null || viewMoreContainer == null || productContract == null) return
    // headerSize counts every non-empty section, while title and infoText keep only the first one
    // found, in the order storage, preparation, brand message, safety.
    var headerSize = 0
    var infoText = ""
    var title = ""

    if (!TextUtils.isEmpty(productContract.storageConditions)) {
        // TextUtils.isEmpty treats null and "" alike, so only sections with text are counted.
        headerSize++
        title = getContextString(view.context, R.string.pdp_storage_condition_label)
        infoText = productContract.storageConditions.orEmpty()
    }
    if (!TextUtils.isEmpty(productContract.preparationAndUSage)) {
        headerSize++
        if (infoText.isEmpty()) {
            title = getContextString(view.context, R.string.pdp_preparation_usage_label)
            infoText = productContract.preparationAndUSage.orEmpty()
        }
    }
    if (!TextUtils.isEmpty(productContract.brandMarketingMessage)) {
        headerSize++
        if (infoText.isEmpty()) {
            title = getContextString(view.context, R.string.pdp_brand_message_label)
            infoText = productContract.brandMarketingMessage.orEmpty()
        }
    }
    if (!TextUtils.isEmpty(productContract.safetyWarnings)) {
        headerSize++
        if (infoText.isEmpty()) {
            title = getContextString(view.context, R.string.pdp_safety_warning_label)
            infoText = productContract.safetyWarnings.orEmpty()
        }
    }
    view.text = infoText
    titleView.text = title

    // Posted so that lineCount reflects the new text after layout.
    view.post { limitStorageInfoLines(view, headerSize, viewMoreContainer) }
}

// The "view more" row is shown when there are several sections or the text is longer than four lines.
private fun limitStorageInfoLines(
    pdpTitle: TextView,
    headerSize: Int,
    viewMoreContainer: LinearLayout
) {
    val lineCount = pdpTitle.lineCount
    if (headerSize > 1 || lineCount > 4) {
        // Example: two sections whose first has three lines keep three lines and show view more; a
        // single six-line section is cut to four.
        val count = if (lineCount > 4) 4 else lineCount
        pdpTitle.setLines(count)
        viewMoreContainer.visibility = View.VISIBLE
    } else {
        viewMoreContainer.visibility = View.GONE
    }
}

/**
 * With a priceNow view and a price, shows the current price plus a struck-through old price when a
 * discount exists, or only the current price in black; otherwise nothing changes.
 */
fun setMainOfferPrice(textView: TextView, mainOffer: MainOfferContract?, priceNow: TextView?) {
    mainOffer?.also {
        val mainPrice = mainOffer.price
        mainPrice?.let {
            if (priceNow != null) {
                val price =
                    PriceFormatter.formatPrice(
                        textView.context,
                        it.value,
                        it.currencyName
                    )
                // Both a non-zero old value and the hasOldValue flag are needed for the discount
                // layout; in it textView takes the current price and priceNow the old one.
                if (mainPrice.oldValue != 0.0 && it.hasOldValue) {
                    textView.visibility = View.VISIBLE
                    textView.text = price
                    priceNow.text = PriceFormatter.formatPrice(
                        textView.context,
                        it.oldValue,
                        it.currency
                    )
                    priceNow.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // Without a discount textView is hidden and priceNow shows the current price
                    // in black.
                    textView.visibility = View.GONE
                    priceNow.text = price
                    priceNow.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            BaseR.color.black
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows a cashback sticker with points and currency when the product flag is set, otherwise a
 * points sticker when points are positive, otherwise hides the view; a null product changes
 * nothing.
 */
fun setCashbackSticker(
    view: TextView,
    product: ProductContract?,
    pdpCashbackLabelView: TextView,
    pdpDiscountLabelView: TextView
) {
    if (product != null) {
        // The cashback label is hidden first so that it shows only in the cashback branch.
        pdpCashbackLabelView.visibility = View.GONE
        if (product.isCashbackStickerVisible) {
            pdpCashbackLabelView.visibility = View.VISIBLE
            view.text = String.format(
                Locale.ENGLISH,
                getContextString(view.context, R.string.cashback_format),
                AppUtils.formatCashback(view.context, product.cashbackPoints),
                product.price?.run {
                    // Currency falls back to CountryConfigManager's code when the price is null or
                    // its currency name is empty.
                    if (!TextUtils.isEmpty(currencyName)) currencyName
                    else CountryConfigManager.getCurrencyCode2()
                } ?: CountryConfigManager.getCurrencyCode2()
            )
            view.background = ContextCompat.getDrawable(
                view.context,
                R.color.green_light
            )
            // When the discount label is also visible, the cashback label switches to the yellow
            // background.
            if (pdpDiscountLabelView.visibility == View.VISIBLE) {
                pdpCashbackLabelView.background = ContextCompat.getDrawable(
                    view.context,
                    R.color.yellow_bg
                )
            }
            // Uses the label's current measured width, which is zero until the label has been laid
            // out.
            view.minWidth = pdpCashbackLabelView.width
        } else {
            // Positive points fill the myclub format; zero or fewer hides the sticker.
            if (product.numberOfPoints > 0) {
                view.text = String.format(
                    Locale.ENGLISH,
                    getContextString(view.context, R.string.myclub_sticker_text),
                    product.numberOfPoints
                )
            } else {
                view.visibility = View.GONE
            }
        }
    }
}


/**
 * Styles the view from the first sticker only; later stickers are ignored, and an unknown type
 * leaves it visible with its previous text and style.
 */
fun setStickers(textView: TextView, stickers: List<StickerContract>?) {
    if (stickers.isNullOrEmpty()) {
        textView.visibility = View.GONE
    } else {
        val context = textView.context
        textView.visibility = View.VISIBLE

        when (stickers[0].type) {
            "PRE_ORDER" -> {
                textView.text = getContextString(context, R.string.pre_order)
                textView.setTextColor(getColor(context, BaseR.color.white))
                textView.background =
                    getDrawable(context, R.drawable.pre_order_stickers_background_pcard)
            }
            "ONLINE_EXCLUSIVITY" -> {
                textView.text = getContextString(context, R.string.online_exclusive)
                textView.setTextColor(getColor(context, R.color.redTextColor))
                textView.background =
                    getDrawable(context, R.drawable.online_exclusive_stickers_background_pcard)
            }
            "NEW" -> {
                textView.text = getContextString(context, R.string.new_stickers_text)
                textView.setTextColor(getColor(context, BaseR.color.white))
                textView.background =
                    getDrawable(context, R.drawable.new_stickers_background_pcard)
            }
            "CLEARANCE" -> {
                textView.text = getContextString(context, R.string.clearance)
                textView.setTextColor(getColor(context, R.color.redTextColor))
                textView.background =
                    getDrawable(context, R.drawable.clearance_stickers_background_pcard)
            }
            else -> {}
        }
    }
}

/**
 * Food products get the ingredients title when a food category code matches and the
 * ingredients-and-nutrition title otherwise; any other or null product gets the product-details
 * title.
 */
fun setIngredientsTitle(view: TextView, product: ProductContract?) {
    if (product != null && product.productType == "FOOD") {
        if (hasFoodCategory(product)) {
            view.text = view.context.getText(R.string.pdp_classification_title_ingredients)
        } else {
            view.text = view.context.getText(R.string.pdp_classification_title_ingredients_nutritution)
        }
    } else {
        view.text = view.context.getText(R.string.pdp_classification_title_product_details)
    }
}

/**
 * Shows the description, falling back to the marketing text, as HTML; with neither the view is
 * hidden, and readMoreHolder copies the view's final visibility.
 */
fun setDescription(view: TextView, product: ProductContract?, readMore: TextView?, readMoreHolder: LinearLayout?, isRelatedProduct: Boolean) {
    product?.run {
        val descriptionText: String? = if (!description.isNullOrEmpty()) {
            description
        } else {
            if (!marketingDescText.isNullOrEmpty()) {
                marketingDescText
            } else {
                // Hiding happens inside the fallback, so the null result skips the HTML step
                // below.
                view.visibility = View.GONE
                null
            }
        }
        descriptionText?.let {
            // For related products visibility is not forced on, so whatever the layout set stays.
            if (!isRelatedProduct) {
                view.visibility = View.VISIBLE
            }
            // 24 is API N, and flag 0 is the legacy HTML mode used in setMarketingDesc.
            if (Build.VERSION.SDK_INT >= 24) {
                view.text = Html.fromHtml(descriptionText, 0)
            } else {
                view.text = Html.fromHtml(descriptionText)
            }
        }
        // Posted for the same layout reason as in setMarketingDesc.
        readMore?.let { view.post { limitDescriptionLines(view, readMore) } }
        readMoreHolder?.visibility = view.visibility
    }
}

private fun limitDescriptionLines(pdpDescription: TextView, readMore: TextView) {
    if (pdpDescription.lineCount > 4) {
        pdpDescription.setLines(4)
        readMore.visibility = View.VISIBLE
    } else {
        readMore.visibility = View.GONE
    }
}

/**
 * With both arguments present, the label shows when the fulfillment mode starts with the shop
 * constant declared first at the end of the file, ignoring case; otherwise it shows only when the
 * shop name equals VALUE_SUPPLIER. A missing offer or view hides it.
 */
fun setFulfillmentVisibility(mainOfferFulfillment: TextView? , mainOffer: MainOfferContract?) {
    if(mainOffer != null && mainOfferFulfillment != null){
        mainOfferFulfillment.visibility = View.VISIBLE
        if (mainOffer.fulfillmentMode?.startsWith(VALUE_CARREFOUR, true) == true) {
            if (mainOffer.shopCode?.equals(VALUE_CARREFOUR, true) != true) {
                mainOfferFulfillment.visibility = View.VISIBLE
            }
        } else {
            if (mainOffer.shopName?.startsWith(VALUE_CARREFOUR, true) == true) {
                mainOfferFulfillment.visibility = View.GONE
            } else if (!mainOffer.shopName.isNullOrEmpty() && mainOffer.shopName.equals(VALUE_SUPPLIER, true)) {
                mainOfferFulfillment.visibility = View.VISIBLE
            } else {
                mainOfferFulfillment.visibility = View.GONE
            }
        }
    }else{
        mainOfferFulfillment?.visibility = View.GONE
    }
}

/**
 * Same visibility rules as setFulfillmentVisibility, plus text: the sold-and-delivered label when
 * the shop code also equals that constant, and the partner label for VALUE_SUPPLIER shops; in the
 * other visible case the text is left as it was.
 */
fun setFulfillmentText(mainOfferFulfillment: TextView?, mainOffer: MainOfferContract?) {
    if(mainOffer != null && mainOfferFulfillment != null){
        mainOfferFulfillment.visibility = View.VISIBLE
        if (mainOffer.fulfillmentMode?.startsWith(VALUE_CARREFOUR, true) == true) {
            if (mainOffer.shopCode?.equals(VALUE_CARREFOUR, true) != true) {
                mainOfferFulfillment.visibility = View.VISIBLE
            } else {
                mainOfferFulfillment.text = getContextString(
                    mainOfferFulfillment.context,
                    R.string.sold_and_delivered_by_carrefour_label)
            }
        } else {
            if (mainOffer.shopName?.startsWith(VALUE_CARREFOUR, true) == true) {
                mainOfferFulfillment.visibility = View.GONE
            } else if (!mainOffer.shopName.isNullOrEmpty() && mainOffer.shopName.equals(VALUE_SUPPLIER, true)) {
                mainOfferFulfillment.visibility = View.VISIBLE
                mainOfferFulfillment.text = getContextString(
                    mainOfferFulfillment.context,
                    R.string.trusted_partner)
            } else {
                mainOfferFulfillment.visibility = View.GONE
            }
        }
    }else{
        mainOfferFulfillment?.visibility = View.GONE
    }
}

fun setSoldByText(view: RelativeLayout, mainOffer: MainOfferContract?, soldBy: TextView?) {
    if (mainOffer != null && soldBy != null) {
        view.visibility = View.VISIBLE

        // With this fulfillment mode the shop code decides the house-shop styling; otherwise the
        // shop name prefix does.
        val isCarrefourFulfillment = mainOffer.fulfillmentMode?.startsWith(VALUE_CARREFOUR, true) == true

        if (isCarrefourFulfillment) {
            if (mainOffer.shopCode?.equals(VALUE_CARREFOUR, true) == true) {
                soldBy.text = "Acme Market"
                soldBy.compoundDrawablePadding = view.resources.getDimensionPixelOffset(LandeRiaR.dimen.layoutMargin2)
                soldBy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_carrefour_red_blue, 0, 0, 0)
                soldBy.setTextColor(ContextCompat.getColor(soldBy.context, BaseR.color.black))
                UiHelpers.applyPadding(soldBy, LandeRiaR.dimen.layoutMargin6, BaseR.dimen.layoutMargin0, BaseR.dimen.layoutMargin0, BaseR.dimen.layoutMargin0)
            } else {
                // A null shop name becomes empty text.
                soldBy.text = normalizeSupplier(mainOffer.shopName ?: "")
            }
        } else {
            if (mainOffer.shopName?.startsWith(VALUE_CARREFOUR, true) == true) {
                soldBy.text = "Acme Market"
                // This branch takes its dimensions from BaseR and the other from LandeRiaR, so the
                // spacing can differ.
                soldBy.compoundDrawablePadding = view.resources.getDimensionPixelOffset(BaseR.dimen.layoutMargin2)
                soldBy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_carrefour_red_blue, 0, 0, 0)
                soldBy.setTextColor(ContextCompat.getColor(soldBy.context, BaseR.color.black))
                UiHelpers.applyPadding(soldBy, BaseR.dimen.layoutMargin6, BaseR.dimen.layoutMargin0, BaseR.dimen.layoutMargin0, BaseR.dimen.layoutMargin0)
            } else {
                soldBy.text = normalizeSupplier(mainOffer.shopName ?: "")
                soldBy.setTextColor(ContextCompat.getColor(soldBy.context, BaseR.color.black))
            }
        }
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Shows the Arabic voucher message for right-to-left layouts when present, otherwise the English
 * one; with neither, or when hasPromoVoucher is false, the view is left as it was.
 */
fun setVoucherMessage(view: TextView, promoVoucher: PromoVoucher?) {
    promoVoucher?.run {
        if (hasPromoVoucher) {
            val context = view.context

            // Right-to-left layout direction is taken as the signal to prefer the Arabic message.
            val isArabicLocaleSupported = LocaleHelper.isRtl(context)

            val voucherMessageEn = messageEN
            val voucherMessageAR = messageAR

            val showNotSupportedAr = isArabicLocaleSupported && !voucherMessageAR.isNullOrEmpty()
            val showNotSupportedEn = !voucherMessageEn.isNullOrEmpty()

            // when runs the first true branch, so Arabic wins over English, and toSpanned only
            // runs on a message already checked non-empty.
            when {
                showNotSupportedAr -> {
                    view.text = voucherMessageAR.toSpanned()
                    view.visibility = View.VISIBLE
                }

                showNotSupportedEn -> {
                    view.text = voucherMessageEn.toSpanned()
                    view.visibility = View.VISIBLE
                }
            }
        }
    }
}

/**
 * Compared with startsWith or equals ignoring case in the fulfillment and sold-by binders.
 */
private const val VALUE_CARREFOUR = "Carrefour"
private const val VALUE_SUPPLIER = "supplier"
