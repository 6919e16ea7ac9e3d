/*
 * Shared helpers for product lists and cards, working in place on SingleSourceContract items.
 * Prices run through convertIfUsd or convertToLocalCurrency, which use getCurrencyRate, and are
 * then split by formatPriceParts into a whole part and a cents part. setPriceTexts and
 * updatePairPrices write those parts onto products. addPromoBadges rebuilds each product's promo
 * badge list and sorts it by numeric priority. updatePairPrices and updateOnlyLeftAndBnpl treat
 * each odd index and the item before it as a two-card row, and hide optional text rows only when
 * neither card of the pair needs them.
 */
package com.cysanex.base.utils

import android.content.Context
import android.text.TextUtils
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.getContextString
import app.locale.LocaleHelper
import app.logging.Logger2
import app.picker.toDoubleOrZero
import app.picker.toIntOrZero
import app.theme.ThemeProvider
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.PrinoNixText
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.model.data.DeliveryTypeCategory
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.IllegalFormatException
import java.util.Locale

object ProductPriceHelper {

    private const val NON_FOOD_CATEGORY = "NONFOOD"

    /**
     * Returns null whenever the journey toggle is off. With it on, isNowDelivery or a STANDARD
     * category gives "STANDARD", a NOW category gives "NOW", and anything else gives null,
     * including a null category with isNowDelivery false.
     */
    private fun resolveIntent(category: DeliveryTypeCategory?, isNowDelivery: Boolean): String? {
        return if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
            when {
                isNowDelivery || category?.value == DeliveryTypeCategory.STANDARD.value -> "STANDARD"
                category?.value == DeliveryTypeCategory.NOW.value -> "NOW"
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * Uses at most the first ten products, joined by "|", so three products with ids a, b, c give
     * "a|b|c".
     */
    fun joinProductIds(products: List<SingleSourceContract>): String =
        products.take(10).joinToString("|") { it.productId }

    /**
     * JvmOverloads lets Java callers omit includeProductType, which then defaults to false. Keys
     * whose values are null or empty are left out, so the map can be empty.
     */
    @JvmOverloads
    fun buildDeliveryParams(
        category: DeliveryTypeCategory?,
        isNowDelivery: Boolean,
        includeProductType: Boolean = false
    ): HashMap<String, String> {
        val params = HashMap<String, String>()

        // With the dynamic page structure on, the intent comes from the theme unless
        // includeProductType is true and a category is given. In that case the delivery category
        // decides, and productType always comes from the theme.
        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
            // Null category or includeProductType false means the theme's intent is used even when
            // the delivery category would resolve to something else.
            val intent = if (!includeProductType || category == null) {
                ThemeProvider.elevation.intent
            } else {
                resolveIntent(category, isNowDelivery)
            }
            if (!intent.isNullOrEmpty()) {
                params["intent"] = intent
            }

            val productType = ThemeProvider.elevation.productType
            if (!productType.isNullOrEmpty()) {
                params["productType"] = productType
            }
        } else {
            val intent = resolveIntent(category, isNowDelivery)
            if (!intent.isNullOrEmpty()) {
                params["intent"] = intent
            }
        }

        return params
    }

    /**
     * Converts only when the selected currency matches the USD string resource, ignoring case; a
     * null selection never matches. Any exception returns the input unchanged, so callers always
     * get a number.
     */
    fun convertIfUsd(value: Double, selectedCurrency2: String?, context: Context): Double {
        return try {
            if (selectedCurrency2.equals(
                    getContextString(context, R.string.currency_usd),
                    true
                )
            ) {
                getCurrencyRate(CountryConfigManager.getCurrencyRate()) * value
            } else {
                value
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            value
        }
    }

    /**
     * Get custom typeCode for the item at [position]
     * Types: 16, 15, 17, 12, 4, 14, 13, 7, 6, 5
     */
    fun getCustomTypeCode(
        position: Int,
        badgeId: Int,
        productList: List<SingleSourceContract>
    ): Int {
        // The first matching branch wins, so custom-type checks outrank badge ids. Example:
        // position 2 with customTypeData.type 4 and badgeId 12 gives 4, not 13; the same item with
        // no customTypeData gives 13.
        return when {
            isCustomType16(position, productList) -> {
                16
            }

            isCustomType15(position, productList) -> {
                15
            }

            isCustomType17(position, productList) -> {
                17
            }

            isCustomType12(position, productList) -> {
                12
            }

            isCustomType4(position, productList) -> {
                4
            }

            isCustomType14(position, productList) -> {
                14
            }

            // Badge id 12 maps to code 13, while badge id 7 keeps the value 7.
            badgeId == 12 -> {
                13
            }

            badgeId == 7 -> {
                7
            }

            // The size check keeps an out-of-range position from indexing the list, so such a
            // position falls through to 5.
            productList.size > position && isNonFood(StringUtils.normalizeProductType(productList[position].productType)) -> {
                6
            }

            else -> {
                5
            }
        }
    }

    /**
     * Treats null, the literal text "null", an empty string and "0" as no value. Other text, such
     * as "0.0", counts as a value.
     */
    fun hasValue(value: String?): Boolean =
        value != null &&
                value != "null" &&
                !TextUtils.isEmpty(value) &&
                value != "0"

    fun isPositive(value: Int): Boolean =
        value > 0

    /**
     * Accepts both spellings, ignoring case, so "NonFood" and "non_food" both count and null does
     * not.
     */
    fun isNonFood(productType: String?) =
        productType != null &&
                (productType.equals(NON_FOOD_CATEGORY, true) ||
                        productType.equals("NON_FOOD", true))

    fun isOutOfStock(product: CommonProductContract): Boolean {
        // A missing stock or status gives false, so the product is treated as in stock.
        return product.stock?.stockLevelStatus?.equals("outofstock", true) == true
    }

    fun isCustomType16(position: Int, productList: List<SingleSourceContract>): Boolean {
        // A negative position or one past the end gives false instead of throwing, so
        // getCustomTypeCode can pass any position.
        return if (position > -1 && position < productList.size) {
            productList[position].customTypeData != null && productList[position].customTypeData.type == 16
        } else {
            false
        }
    }

    private fun isCustomType15(position: Int, productList: List<SingleSourceContract>): Boolean {
        return if (position > -1 && position < productList.size) {
            productList[position].customTypeData != null && productList[position].customTypeData.type == 15
        } else {
            false
        }
    }

    private fun isCustomType17(position: Int, productList: List<SingleSourceContract>): Boolean {
        return if (position > -1 && position < productList.size) {
            productList[position].customTypeData != null && productList[position].customTypeData.type == 17
        } else {
            false
        }
    }

    private fun isCustomType12(position: Int, productList: List<SingleSourceContract>): Boolean {
        return if (position > -1 && position < productList.size) {
            productList[position].customTypeData != null && productList[position].customTypeData.type == 12
        } else {
            false
        }
    }

    fun isCustomType4(position: Int, productList: List<SingleSourceContract>): Boolean {
        return if (position > -1 && position < productList.size) {
            productList[position].customTypeData != null && productList[position].customTypeData.type == 4
        } else {
            false
        }
    }

    private fun isCustomType14(position: Int, productList: List<SingleSourceContract>): Boolean {
        return if (position > -1 && position < productList.size) {
            productList[position].customTypeData != null && productList[position].customTypeData.type == 14
        } else {
            false
        }
    }

    /**
     * Empty text or text that fails to format or parse gives 1.0, so multiplying by the rate
     * leaves amounts unchanged. String.format here runs with the English locale, and a "%" in the
     * text can raise the IllegalFormatException that is caught.
     */
    fun getCurrencyRate(stringValue: String): Double {
        return if (stringValue.isNotEmpty()) {
            try {
                val formattedRate = String.format(Locale.ENGLISH, stringValue)
                formattedRate.toDouble()
            } catch (exception: IllegalFormatException) {
                Logger2.d(exception)
                1.0
            } catch (exception: NumberFormatException) {
                Logger2.d(exception)
                1.0
            }
        } else 1.0
    }

    /**
     * Adds promo badges to each product and returns the same list
     */
    fun addPromoBadges(
        productList: List<SingleSourceContract>?,
        context: Context?,
        highestOrderCount: Int? = -1
    ): List<SingleSourceContract>? {

        // A null context returns the list untouched, before any index or sponsored count is
        // written.
        context ?: return productList

        // Every product gets its index and sponsored counters, but badge rebuilding happens only
        // when this check is true.
        val isOldPromoBadges = FeatureToggleHelperImp.isFeatureNotSupported("old_promo_badges")

        try {
            val sharePriceText = FeatureToggleHelperImp.sharePriceText()
            val saveWithShareText = FeatureToggleHelperImp.saveWithShareText()
            var index = 0
            var sponsoredCount = 0

            // sponsoredIndexInList is 1-based, and sponsoredCount is a running total that includes
            // the current item. Example: for flags [true, false, true] the indexes are 1, 2, 3 and
            // the counts are 1, 1, 2.
            productList?.forEach { product ->
                product.sponsoredIndexInList = ++index
                if (product.isSponsored)
                    sponsoredCount++
                product.sponsoredCount = sponsoredCount

                if (isOldPromoBadges) {
                    val isPriceDiscount = hasValue(product.price?.getDiscountValue(context))
                    var isVoucherAddedFromBE = false
                    var isExtraPointAddedFromBE = false
                    var isBulkAddedFromBE = false
                    // The filter predicate also records which badge types the backend already
                    // sent, and those flags stop duplicate local badges being added below. A badge
                    // with no seller is treated as "BOTH" and so is always kept. The filter output
                    // is cast to a mutable list so badges can be inserted.
                    val filterPromoBadges =
                        (product.promoBadges?.filter { badge ->
                            when (badge.type) {
                                "promoVoucher" -> isVoucherAddedFromBE = true
                                "extraLoyaltyPointsEarned" -> isExtraPointAddedFromBE = true
                                "bulkMessage" -> isBulkAddedFromBE = true
                            }
                            isSellerEligible(
                                badge.seller ?: "BOTH", product.supplier,
                                product.shopId
                            )
                        } ?: ArrayList()) as MutableList<PrinoNix>

                    // Inserted at index 0 with priority "-1". That priority is not digits-only, so
                    // it sorts as null, ahead of all numeric priorities.
                    if (product.isPreOrder) {
                        filterPromoBadges.add(
                            0, PrinoNix(
                                placement = "AREA-A",
                                text = PrinoNixText(
                                    normalText = getContextString(
                                        context,
                                        R.string.badge_text_pre_order
                                    )
                                ),
                                priority = "-1",
                                type = "PreOrder"
                            )
                        )
                    }

                    product.price?.let { price ->
                        val sharePrice = price.shareState()
                        // A share price badge is added only for share products. States other than
                        // the two share user states get empty text.
                        if (sharePrice != SharePriceState.NO_SHARE_PRODUCT) {
                            val priceText =
                                when (sharePrice) {
                                    SharePriceState.SHARE_PRICE_USER -> sharePriceText
                                    SharePriceState.SHARE_SAVE_USER -> saveWithShareText
                                    else -> ""
                                }
                            // Inserted at index 0 after the pre-order badge, so when both exist
                            // the share badge comes first. Both priorities sort as null, and the
                            // stable sort keeps this order.
                            filterPromoBadges.add(
                                0,
                                PrinoNix(
                                    placement = "AREA-A",
                                    text = PrinoNixText(
                                        normalText = priceText
                                    ),
                                    priority = "-3",
                                    type = "SharePrice"
                                )
                            )
                        }
                    }

                    // NOW sticker for in-stock Carrefour express products
                    if (showNowSticker(
                            context,
                            product.isCarrfourExpress,
                            !isOutOfStock(product),
                            highestOrderCount
                        )
                    ) {
                        // The only local badge placed in AREA-B. Because of that it never stops
                        // the discount badge fallback below.
                        val badgeText =
                            PrinoNixText(normalText = "NOW")
                        filterPromoBadges.add(
                            PrinoNix(
                                placement = "AREA-B",
                                text = badgeText,
                                priority = "1",
                                type = "NOW"
                            )
                        )
                    }

                    // to add voucher promo badge if type = promoVoucher was not added from BE
                    if (product.promoVoucher?.hasPromoVoucher == true && !isVoucherAddedFromBE) {
                        // Arabic text is used only for an Arabic locale with a non-empty Arabic
                        // message, otherwise English. With neither message no voucher badge is
                        // added.
                        val voucherText =
                            if (LocaleHelper.isArabic(context) && !product.promoVoucher.messageAR.isNullOrEmpty()) {
                                PrinoNixText(null, product.promoVoucher.messageAR)
                            } else if (!product.promoVoucher.messageEN.isNullOrEmpty()) {
                                PrinoNixText(null, product.promoVoucher.messageEN)
                            } else {
                                null
                            }
                        voucherText?.let {
                            filterPromoBadges.add(
                                PrinoNix(
                                    placement = "AREA-A",
                                    text = it,
                                    priority = "3",
                                    type = "promoVoucher"
                                )
                            )
                        }
                    }

                    // The loyalty badge priority is "4" in Lebanon and "6" elsewhere. Because the
                    // bulk branch is an else-if, a product with points never gets a local bulk
                    // badge.
                    if (product.numberOfPoints > 0 && !isExtraPointAddedFromBE) {
                        val priority =
                            if (CountryConfigManager.isLebanon(context))
                                "4"
                            else
                                "6"

                        filterPromoBadges.add(
                            PrinoNix(
                                placement = "AREA-A",
                                priority = priority,
                                type = "extraLoyaltyPointsEarned"
                            )
                        )
                    }
                    // to add bulkMessage promo badge if type = bulkMessage was not added from BE
                    else if (!product.bulkMessage.isNullOrEmpty() && !isPriceDiscount && !isBulkAddedFromBE) {
                        // Added only when there is a bulk message, no price discount and no
                        // backend bulk badge.
                        filterPromoBadges.add(
                            PrinoNix(
                                placement = "AREA-A",
                                priority = "8",
                                type = "bulkMessage"
                            )
                        )
                    }

                    //if AREA_A is empty then it should show the price discount
                    val areaABadge = filterPromoBadges.filter {
                        // Any badge whose placement contains AREA-A counts, including backend
                        // ones, and only an empty AREA-A gets the discount badge.
                        it.placement?.contains("AREA-A") == true
                    }
                    if (areaABadge.isEmpty()) {
                        createDiscountBadge(context, product.price)?.let {
                            filterPromoBadges.add(it)
                        }
                    }
                    // Digits-only priorities sort numerically; others, such as "-1" and "-3",
                    // become null and sort first. Example: priorities "8", "3", "-1", "100" end up
                    // as "-1", "3", "8", "100".
                    product.promoBadges = filterPromoBadges.sortedWith(compareBy {
                        it.priority?.let { priority ->
                            if (TextUtils.isDigitsOnly(priority))
                                priority.toInt()
                            else null
                        }
                    })
                }
            }
        } catch (e: Exception) {
            Logger2.d(e)
        }
        // Any exception is logged and the same list is returned, so products handled before the
        // failure keep their new badges.
        return productList
    }

    /**
     * Returns true only when both priority and extraPoint are at least 6. The voucher clause then
     * never changes the result, since it needs priority below 6. Example: priority 6 and
     * extraPoint 7 give true.
     */
    fun isEligibleForBadge(
        priority: Int,
        isVoucherAdded: Boolean,
        extraPoint: Int
    ): Boolean =
        !(isVoucherAdded && priority < 6) && extraPoint >= 6 && priority >= 6

    /**
     * True for every country except Georgia.
     */
    fun isNotEligibleCountry(context: Context) = !CountryConfigManager.isGeorgia(context)

    /**
     * The category id without its "clp_" page prefix, e.g. "clp_123" gives "123"; other ids are
     * returned unchanged.
     */
    fun stripClpPrefix(categoryId: String): String = categoryId.removePrefix("clp_")

    /**
     * When the raw supplier contains the token, the result is built from the raw text, not the
     * decoded one. "a&expressNow:true" and "expressNow:true&a" both become "a". A null result
     * becomes an empty string.
     */
    fun stripExpressNow(supplier: String?): String {
        var result = AndroidUtils.urlDecode(supplier)
        if (supplier != null && supplier.contains("expressNow:true")) {
            // The token is removed with a leading "&" first, then with a trailing "&", then alone,
            // so no stray separator is left between the remaining parts.
            result = supplier.replace("&" + "expressNow:true", "", false)
                .replace("expressNow:true" + "&", "", false)
                .replace("expressNow:true", "", false)
        }
        return result ?: ""
    }

    /**
     * Sellers of "BOTH" or "" match any product, a fixed supplier name matches when it equals the
     * product supplier, and otherwise the seller must equal shopId, ignoring case.
     */
    fun isSellerEligible(seller: String, supplier: String?, shopId: String?): Boolean =
        matchesSeller(seller, supplier, shopId)

    /**
     * Returns null for a zero percentage, a missing threshold, a percentage not above the
     * threshold, or any exception. Example: threshold 10 and 25.0 percent give a badge, while
     * exactly 10.0 does not.
     */
    fun createDiscountBadge(context: Context, price: PriceContract): PrinoNix? {
        val enteredPercentage = price.discountPercentage
        if (enteredPercentage != 0.0) {
            try {

                val percentageThreshold =
                    FeatureToggleHelperImp.discountBadgePercentageThreshold()

                if (percentageThreshold != null) {

                    // Priority 100 sorts after every local badge priority used in addPromoBadges.
                    val priorityValue = 100

                    if (enteredPercentage > percentageThreshold.toDouble()) {
                        val discountText = context.getString(R.string.badge_discount_formatter)
                        val formattedText = String.format(discountText, enteredPercentage)
                        // Text is the formatted percentage, a line break, then the lowercased
                        // "off" string, so it shows on two lines.
                        val badgeText =
                            PrinoNixText(
                                normalText = formattedText + "\n" + (context.getString(
                                    R.string.off
                                ).lowercase())
                            )

                        return PrinoNix(
                            placement = "AREA-A",
                            text = badgeText,
                            priority = priorityValue.toString(),
                            type = "BADGE_TYPE_DISCOUNT_PERCENTAGE"
                        )
                    }
                }
            } catch (e: Exception) {
                Logger2.d(e)
            }
        }
        return null
    }

    /**
     * Works on one two-card row. When neither card is bundled, both only get
     * setGoneBundleTextView(true). When both are, both hide the pay-later, approximate and
     * only-left rows. When only one is, that card hides those rows, and the other card's bundle
     * row setting follows its own three flags.
     */
    private fun hideBundleTexts(
        previousProductItem: SingleSourceContract,
        productItem: SingleSourceContract
    ) {

        val isPreviousBundled = previousProductItem.isBundledProductItem
        val isCurrentBundled = productItem.isBundledProductItem

        if (!isPreviousBundled && !isCurrentBundled) {
            previousProductItem.setGoneBundleTextView(true)
            productItem.setGoneBundleTextView(true)
            return
        }

        if (isPreviousBundled && isCurrentBundled) {
            previousProductItem.apply {
                setGonePayWithBnpl()
                setGoneApproximateTextView()
                setIsGoneOnlyLeftTextView()
            }
            productItem.apply {
                setGonePayWithBnpl()
                setGoneApproximateTextView()
                setIsGoneOnlyLeftTextView()
            }
            return
        }

        if (isPreviousBundled) {
            previousProductItem.apply {
                setGonePayWithBnpl()
                setGoneApproximateTextView()
                setIsGoneOnlyLeftTextView()
            }

            if (!isCurrentBundled) {
                // Passes true when any of the three rows is still shown on the non-bundled card,
                // and false only when all three are already gone.
                productItem.setGoneBundleTextView(
                    !productItem.goneApproximateTextView ||
                            !productItem.isGoneOnlyLeftTextView ||
                            !productItem.gonePayWithBnpl
                )
            }
        }

        if (isCurrentBundled) {
            productItem.apply {
                setGonePayWithBnpl()
                setGoneApproximateTextView()
                setIsGoneOnlyLeftTextView()
            }

            if (!isPreviousBundled) {
                previousProductItem.setGoneBundleTextView(
                    !previousProductItem.goneApproximateTextView ||
                            !previousProductItem.isGoneOnlyLeftTextView ||
                            !previousProductItem.gonePayWithBnpl
                )
            }
        }
    }

    /**
     * An empty or "BOTH" seller matches any product. A null supplier or shopId never equals a
     * non-empty seller, so such a product matches only the fixed supplier rule or nothing.
     */
    private fun matchesSeller(seller: String, supplier: String?, shopId: String?): Boolean {
        if (seller.equals("BOTH", ignoreCase = true) || seller == "")
            return true

        return if ((supplier.equals(
                "Carrefour",
                ignoreCase = true
            ) && seller.equals("Carrefour", ignoreCase = true))
        ) {
            true
        } else seller.equals(shopId, ignoreCase = true)
    }

    private fun getPayWithBnplIconRes(
        product: SingleSourceContract,
        checkoutCode: Int
    ): Int {
        // -1 means no icon; callers compare against -1 and test for values above 0.
        if (!arrayOf(8, 9).contains(checkoutCode))
            return -1

        val isTabbyEnabled = FeatureToggleHelperImp.getExperimentValue("productcard.tabby.experiment")
        val isValuEnabled = FeatureToggleHelperImp.getExperimentValue("productcard.valu.experiment")

        if (!isTabbyEnabled && !isValuEnabled)
            return -1

        val checkout = CountryConfigManager.getCountryConfig()?.getCountryConfigCheckoutOptions()
        val tabbyRange = checkout?.tabby
        val valuRange = checkout?.valu

        // Sold-by-weight items use minBuyingValue parsed from text, and others use the price
        // value. A missing value counts as 0 in the range checks.
        val productPrice: Double? = if (product.soldByWeight)
            product.minBuyingValue.toDoubleOrNull()
        else
            product.price?.value

        // The first range includes both ends and is checked first, so it wins when both apply.
        // Example: range 100 to 3000 with price 250 gives the first badge even when the second
        // experiment's minimum is also met.
        if (isTabbyEnabled && tabbyRange != null &&
            productPrice.toDoubleOrZero() in tabbyRange.min.toDouble()..tabbyRange.max.toDouble()
        ) {
            return R.drawable.tabby_badge
        }

        // The second option checks only a lower bound; its maximum is ignored.
        if (isValuEnabled &&
            valuRange != null &&
            productPrice.toDoubleOrZero() >= valuRange.min.toIntOrZero()
        ) {
            return R.drawable.ic_valu_payment
        }

        return -1
    }

    /**
     * Returns (whole part, cents part). In Kuwait and Oman the whole formatted amount goes in the
     * first part and the second stays empty. Elsewhere the first part is the integer text and the
     * second part is the two cents digits, so 12.5 gives cents "50".
     */
    fun formatPriceParts(
        context: Context,
        addPriceInfo: PriceContract?,
        isSoldByWeight: Boolean,
        typeCode: Int?,
        discountValue: String?,
        product: SingleSourceContract?
    ): Pair<String, String> {

        var finalPriceFirstPart = ""
        var finalPriceSecondPart = ""
        // The price value is converted before any branch, so it must be present even when the
        // method later returns empty parts.
        var priceValue = convertIfUsd(
            addPriceInfo?.value!!,
            CountryConfigManager.getSelectedCurrency2(),
            context
        )

        // Type code 6 formats without the currency-name check that the other paths need.
        if (typeCode == 6) {
            addPriceInfo?.let {
                if (CountryConfigManager.isKuwait(context) || CountryConfigManager.isOman(context)) {
                    finalPriceFirstPart = CurrencyFormatter.formatAmount(context, priceValue)
                } else {
                    finalPriceSecondPart = priceValue.formatCents()
                    finalPriceFirstPart = formatPriceWithoutFractions(
                        context,
                        priceValue,
                        LocaleHelper.isArabic(context)
                    )
                }
            }
        } else if (addPriceInfo?.currencyName.isNullOrEmpty()) {
            // Without a currency name both parts stay empty.
            return Pair(finalPriceFirstPart, finalPriceSecondPart)
        } else if (isSoldByWeight) {
            // Sold-by-weight items show the discounted minimum buying value when discounted, else
            // the minimum buying value. A converted 0.0 falls back to the unit price.
            priceValue = if (hasValue(discountValue)) {
                val discountedPrice =
                    convertIfUsd(
                        product?.discountedMinBuyingValue?.toDouble()!!,
                        CountryConfigManager.getSelectedCurrency2(),
                        context
                    )
                if (discountedPrice == 0.0) {
                    priceValue
                } else {
                    discountedPrice
                }
            } else {
                var minBuyValue =
                    convertIfUsd(
                        product?.minBuyingValue?.toDouble()!!,
                        CountryConfigManager.getSelectedCurrency2(),
                        context
                    )
                if (minBuyValue == 0.0) {
                    priceValue
                } else {
                    minBuyValue
                }
            }
            // LocaleHelper.isArabic is passed as isWithCashBackPrice, so Arabic locales get the
            // English-locale format in formatPriceWithoutFractions.
            if (CountryConfigManager.isKuwait(context) || CountryConfigManager.isOman(context)) {
                finalPriceFirstPart = CurrencyFormatter.formatAmount(context, priceValue)
            } else {
                finalPriceSecondPart = priceValue.formatCents()
                finalPriceFirstPart = formatPriceWithoutFractions(
                    context,
                    priceValue,
                    LocaleHelper.isArabic(context)
                )
            }
        } else {
            if (CountryConfigManager.isKuwait(context) || CountryConfigManager.isOman(context)) {
                finalPriceFirstPart = CurrencyFormatter.formatAmount(context, priceValue)
            } else {
                finalPriceSecondPart = priceValue.formatCents()
                finalPriceFirstPart = formatPriceWithoutFractions(
                    context,
                    priceValue,
                    LocaleHelper.isArabic(context)
                )
            }
        }

        return Pair(finalPriceFirstPart, finalPriceSecondPart)
    }

    /**
     * Only stock from 1 to 10 gives text. Null, zero, negative or larger stock gives null, as does
     * a format that comes out empty.
     */
    fun getQuantityLeftText(
        context: Context,
        stockValue: Int?
    ): String? {
        return stockValue?.takeIf {
            it in 1..10
        }?.let {
            String.format(
                getContextString(context, R.string.quantity_left),
                it
            )
        }?.takeIf { it.isNotEmpty() }
    }

    /**
     * With a discount the minimum buying value is used, and unparseable text counts as 0.0;
     * without one the old price is used. A converted 0.0 falls back to the unconverted old price.
     */
    fun formatOldPrice(
        context: Context,
        discountValue: String?,
        product: SingleSourceContract?,
        productPrice: PriceContract
    ): String {
        val rawValue = if (hasValue(discountValue)) {
            product?.minBuyingValue?.toDoubleOrNull() ?: 0.0
        } else {
            productPrice.oldValue ?: 0.0
        }
        val convertedValue = convertIfUsd(rawValue, CountryConfigManager.getSelectedCurrency2(), context)
        val finalValue = if (convertedValue == 0.0) {
            productPrice.oldValue
        } else {
            convertedValue
        }
        return CurrencyFormatter.formatAmount(context, finalValue)
    }

    /**
     * Null when there is no price or no discount, and setPriceTexts stores that null as
     * originalPrice.
     */
    fun getOriginalPriceText(
        context: Context,
        addPriceInfo: PriceContract?,
        discountValue: String?,
        product: SingleSourceContract?
    ): String? {
        return if (addPriceInfo != null && hasValue(discountValue)) {
            formatOldPrice(context, discountValue, product, addPriceInfo)
        } else {
            null
        }
    }

    /**
     * Fills price texts for newly loaded products. When the already shown page ended with an
     * unpaired card, which is what isEven signals here, the first new product is paired with that
     * last card. itemViewType reaches getCustomTypeCode as its badgeId.
     */
    fun updatePairPrices(
        context: Context,
        productList: List<SingleSourceContract>?,
        itemViewType: Int,
        isStaggered: Boolean,
        paginationList: List<SingleSourceContract>?,
        disableFBc: Boolean,
        notifyDataChangeAtPosition: (position: Int) -> Unit,
    ) {
        val list = productList?.filter { it.name != null }
        val paginationListMapped = paginationList?.filter { it.name != null }
        // isEven is true when there is no earlier page or it has an odd number of named products,
        // so its last card still lacks a partner.
        val isEven = paginationListMapped == null || paginationListMapped.size % 2 != 0
        val lastListIndex = paginationListMapped?.lastIndex
        val lastProduct = paginationListMapped?.lastOrNull()
        var listIndex = 0
        // listIndex is still 0 here, so the drop below removes only the first product, which was
        // handled together with the earlier page's last card.
        val productsPair = if (isEven && lastProduct != null) {
            list?.firstOrNull()?.apply {
                if (isStaggered) {
                    hideApproximateTexts(
                        this,
                        lastProduct,
                        disableFBc
                    )
                    lastListIndex?.let {
                        notifyDataChangeAtPosition(it)
                    }
                }
                // The earlier card is re-priced with a null type code, so the type-6 branch of
                // formatPriceParts never applies to it here.
                setPriceTexts(
                    context,
                    lastProduct.price,
                    lastProduct.soldByWeight,
                    null,
                    lastProduct.price?.getDiscountValue(context),
                    lastProduct
                )
                setPriceTexts(
                    context,
                    price,
                    soldByWeight,
                    getCustomTypeCode(listIndex, itemViewType, list!!),
                    price?.getDiscountValue(context),
                    this
                )
                // The original-price row is hidden on both cards only when neither has an original
                // price, keeping both cards in the row the same height.
                if (isStaggered && lastProduct.originalPrice == null && this.originalPrice == null) {
                    lastProduct.setIsGoneOriginalTextView()
                    this.setIsGoneOriginalTextView()
                    lastListIndex?.let { notifyDataChangeAtPosition(it) }
                }
            }
            list?.drop(listIndex + 1)
        } else {
            list
        }
        // Type codes are computed against the remaining list, so positions start again at 0 after
        // the first product is dropped.
        productsPair?.forEach {
            it.apply {
                setPriceTexts(
                    context,
                    this.price,
                    this.soldByWeight,
                    getCustomTypeCode(listIndex, itemViewType, productsPair),
                    this.price?.getDiscountValue(context),
                    this
                )
                // Each odd index closes a pair with the item before it. Example: indexes 0 and 1
                // form one row and 2 and 3 the next.
                if (isStaggered && listIndex > 0 && listIndex % 2 == 1) {
                    hideApproximateTexts(
                        this,
                        productsPair[listIndex - 1],
                        disableFBc
                    )
                    val currentItem = productsPair[listIndex - 1]
                    if (this.originalPrice == null && currentItem.originalPrice == null) {
                        currentItem.setIsGoneOriginalTextView()
                        this.setIsGoneOriginalTextView()
                    }
                }
                listIndex++
            }
        }
    }

    /**
     * Writes both price parts and the original price text onto the product. A null product only
     * runs the formatting.
     */
    fun setPriceTexts(
        context: Context,
        addPriceInfo: PriceContract?,
        isSoldByWeight: Boolean,
        typeCode: Int?,
        discountValue: String?,
        product: SingleSourceContract?
    ) {
        val (firstPart, secondPart) = formatPriceParts(
            context,
            addPriceInfo,
            isSoldByWeight,
            typeCode,
            discountValue,
            product
        )
        product?.finalPriceFirstPart = firstPart
        product?.finalPriceSecondPart = secondPart

        product?.originalPrice = getOriginalPriceText(
            context,
            addPriceInfo,
            discountValue,
            product
        )
    }

    /**
     * A discounted product uses the current price, and others the old price; a missing or zero
     * value falls back to the old price. Example: sold by weight, quantity 250 and unit price 20.0
     * give 250 / 1000 = 0.25, so 0.25 * 20.0 = 5.0.
     */
    fun calculateWeightedPrice(
        context: Context,
        quantityToBuy: Double,
        product: SingleSourceContract
    ): Double {
        var unitPrice = if (hasValue(product.price.getDiscountValue(context))) {
            product.price?.value
        } else {
            product.price.oldValue
        } ?: product.price.oldValue

        if (unitPrice == null || unitPrice == 0.0) {
            unitPrice = product.price.oldValue
        }

        // Only sold-by-weight quantities above 100 are divided by 1000; 100 and below are used as
        // they are.
        val quantity = if (product.soldByWeight && quantityToBuy > 100.0) {
            quantityToBuy / 1000
        } else {
            quantityToBuy
        }

        return unitPrice * quantity
    }

    /**
     * Picks the opposite price to calculateWeightedPrice: the old price when discounted, otherwise
     * the current value. The quantity rule is the same.
     */
    fun calculateTotalValue(
        context: Context,
        quantityToBuy: Double,
        product: SingleSourceContract
    ): Double {
        val baseValue = if (hasValue(product.price.getDiscountValue(context))) {
            product.price.oldValue
        } else {
            product.price.value
        }

        val quantity = if (product.soldByWeight && quantityToBuy > 100.0) {
            quantityToBuy / 1000
        } else {
            quantityToBuy
        }

        return baseValue * quantity
    }

    /**
     * Sets the only-left text and pay-later icon on each product, then evens out each two-card
     * row: a row is hidden on both cards only when both lack it. A card that shows a pay-later
     * icon hides its only-left row. The partner's pay-later row is hidden when the partner has
     * only-left text but no icon.
     */
    fun updateOnlyLeftAndBnpl(
        context: Context,
        productList: List<SingleSourceContract>?,
        isStaggered: Boolean,
        paginationList: List<SingleSourceContract>?,
        notifyDataChangeAtPosition: (position: Int) -> Unit,
        disableFBc: Boolean,
        checkoutCode: Int
    ) {
        val paginationListMapped = paginationList?.filter { it.name != null }
        val isEven = paginationListMapped == null || paginationListMapped.size % 2 != 0
        val lastListIndex = paginationListMapped?.lastIndex
        val lastProduct = paginationListMapped?.lastOrNull()
        var list = productList?.filter { item -> item.name != null }

        // Same pairing rule as updatePairPrices: an unpaired last card from the earlier page is
        // matched with the first new product, and that product is then dropped from the list.
        val productsPair = if (isEven && lastProduct != null) {
            list?.firstOrNull()?.apply {
                if (isStaggered) {
                    val quantityLeftText = getQuantityLeftText(context, lastProduct.stock?.value)
                    lastProduct.onlyLeft = quantityLeftText
                    lastListIndex?.let {
                        notifyDataChangeAtPosition(it)
                    }
                    lastProduct.payWithBnplIcon = getPayWithBnplIconRes(lastProduct, checkoutCode)
                }
                this.onlyLeft = getQuantityLeftText(context, this.stock?.value)
                this.payWithBnplIcon = getPayWithBnplIconRes(this, checkoutCode)

                // The row evening-out runs only for staggered layouts; otherwise only the values
                // are set.
                if (isStaggered) {
                    if (
                        lastProduct.onlyLeft == null &&
                        this.onlyLeft == null
                    ) {
                        lastProduct.setIsGoneOnlyLeftTextView()
                        this.setIsGoneOnlyLeftTextView()
                        lastListIndex?.let {
                            notifyDataChangeAtPosition(it)
                        }
                    }
                    if (
                        lastProduct.payWithBnplIcon == -1 &&
                        this.payWithBnplIcon == -1
                    ) {
                        lastProduct.setGonePayWithBnpl()
                        this.setGonePayWithBnpl()
                        lastListIndex?.let { notifyDataChangeAtPosition(it) }

                    } else {
                        // The icon takes the place of the only-left row. The partner then hides
                        // its empty pay-later row when it shows only-left text instead.
                        if (this.payWithBnplIcon > 0) {
                            this.setIsGoneOnlyLeftTextView()
                            if ((lastProduct.onlyLeft?.length ?: 0) > 0 && lastProduct.payWithBnplIcon == -1) {
                                lastProduct.setGonePayWithBnpl()
                            }
                        }
                        if ((lastProduct.payWithBnplIcon) > 0) {
                            lastProduct.setIsGoneOnlyLeftTextView()
                            if ((this.onlyLeft?.length ?: 0) > 0 && this.payWithBnplIcon == -1) {
                                this.setGonePayWithBnpl()
                            }
                        }
                    }
                    hideBundleTexts(this, lastProduct)
                }
            }
            list?.drop(1)
        } else {
            list
        }

        // A single leftover product has no partner. If it is bundled, its three optional rows are
        // hidden directly.
        if (productsPair?.size == 1) {
            val lastProduct = productsPair[0]
            if (lastProduct.isBundledProductItem) {
                lastProduct.setGoneApproximateTextView()
                lastProduct.setIsGoneOnlyLeftTextView()
                lastProduct.setGonePayWithBnpl()
            }
        }

        // Values are set on every product before the pair checks, so the item at index - 1 already
        // has its onlyLeft and icon when read.
        productsPair?.forEachIndexed { index, product ->
            val onlyLeft = getQuantityLeftText(context, product.stock?.value)
            product.onlyLeft = onlyLeft
            val payWithBnplIcon: Int =
                getPayWithBnplIconRes(product, checkoutCode)
            product.payWithBnplIcon = payWithBnplIcon
            // Only odd indexes run the pair logic, always against the item just before.
            if (isStaggered && index > 0 && index % 2 == 1) {
                if (isNonFood(product.productType)) {
                    val currentItem = productsPair[index - 1]
                    if (isNonFood(currentItem.productType)) {
                        if (currentItem.onlyLeft == null && onlyLeft == null) {
                            product.setIsGoneOnlyLeftTextView()
                            currentItem.setIsGoneOnlyLeftTextView()
                        }
                    }
                }
                // FBC rows are hidden on both cards only when the country supports FBC, neither
                // card is FBC and disableFBc is false.
                if (CountryConfigManager.isFbcSupported() && !product.isFbc) {
                    val currentItem = productsPair[index - 1]
                    if (!currentItem.isFbc && !disableFBc) {
                        product.setIsGoneFBCTextView()
                        currentItem.setIsGoneFBCTextView()
                    }

                }
                // Same icon and only-left rules as for the first pair above, applied to each later
                // pair.
                if ((payWithBnplIcon) == -1 && productsPair[index - 1].payWithBnplIcon == -1) {
                    product.setGonePayWithBnpl()
                    productsPair[index - 1].setGonePayWithBnpl()
                } else {
                    if ((payWithBnplIcon) > 0) {
                        product.setIsGoneOnlyLeftTextView()
                        if ((productsPair[index - 1].onlyLeft?.length ?: 0) > 0 && productsPair[index - 1].payWithBnplIcon == -1) {
                            productsPair[index - 1].setGonePayWithBnpl()
                        }
                    }
                    if (productsPair[index - 1].payWithBnplIcon > 0) {
                        productsPair[index - 1].setIsGoneOnlyLeftTextView()
                        if ((product.onlyLeft?.length ?: 0) > 0 && product.payWithBnplIcon == -1) {
                            product.setGonePayWithBnpl()
                        }
                    }
                }
                hideBundleTexts(product, productsPair[index - 1])
            }
        }
    }

    /**
     * True when any condition holds. Because of the last term, it is always true when disableFBc
     * is false. Otherwise it is false only for an in-stock food item sold by kilo with a positive
     * average weight.
     */
    fun shouldHideApproximate(
        product: SingleSourceContract,
        disableFBc: Boolean
    ): Boolean =
        isNonFood(StringUtils.normalizeProductType(product.productType)) ||
                isOutOfStock(product) ||
                product.unitType == null ||
                !product.unitType.equals("Kilo", true) ||
                product.averageWeightByKg <= 0 ||
                !disableFBc

    /**
     * Returns true only for an in-stock express product with the sticker feature on and a
     * non-empty stored sticker value; every other path returns false.
     */
    fun showNowSticker(
        context: Context,
        isCarrefourExpress: Boolean,
        inStock: Boolean,
        highestOrderCountForSticker: Int?
    ): Boolean {
        if (!inStock)
            return false

        if (isCarrefourExpress) {
            if (FeatureToggleHelperImp.isFeatureSupported(
                    "carrefour_now_sticker"
                )
            ) {
                if (AppComponentHolder.getInstance().getBaseSharedPreferences().getCarrefourNowSticker().isNullOrEmpty().not()) return true
            }
        }
        // The order count is read but does not change the result
        if (AppComponentHolder.getInstance().getBaseSharedPreferences().getOrderCountForSticker() != null && highestOrderCountForSticker != null) {
            highestOrderCountForSticker.toInt()
        }

        return false
    }

    /**
     * True when at least one product has a non-empty amendableOrders list; a null list or no such
     * product gives false.
     */
    fun hasAmendableOrders(listOrder: List<SingleSourceContract>?): Boolean =
        listOrder?.any { product ->
            product.amendableOrders?.isNotEmpty() == true
        } == true


    /**
     * The rate is always applied, with no currency check. A bad rate text gives 1.0, which leaves
     * the value unchanged.
     */
    fun convertToLocalCurrency(value: Double): Double =
        try {
            getCurrencyRate(CountryConfigManager.getCurrencyRate()) * value
        } catch (ex: Exception) {
            ex.printStackTrace()
            value
        }

    fun Double.formatCents(): String {
        // Takes the first two digits after the decimal point of the plain decimal text and pads
        // with trailing zeros. So 12.5 gives "50" and 3.0 gives "00".
        val decimalPart = BigDecimal.valueOf(this).toPlainString().substringAfter(".", "").take(2)
        return decimalPart.padEnd(2, '0')
    }

    /**
     * Approximate rows are hidden on both cards only when both are food items and
     * shouldHideApproximate is true for each.
     */
    fun hideApproximateTexts(
        product: SingleSourceContract,
        previousProduct: SingleSourceContract,
        disableFBc: Boolean
    ) {
        val shouldHideProduct = shouldHideApproximate(product, disableFBc)
        val shouldHidePreviousProduct = shouldHideApproximate(previousProduct, disableFBc)

        if (!isNonFood(product.productType) &&
            !isNonFood(previousProduct.productType) &&
            shouldHideProduct &&
            shouldHidePreviousProduct
        ) {
            previousProduct.setGoneApproximateTextView()
            product.setGoneApproximateTextView()
        }
    }

    /**
     * Drops null values and the "id" key, then joins the remaining entries as key:value with "&".
     * Example: {a=1, id=2, b=null} gives "a:1"; a null map gives "".
     */
    fun buildQueryString(additionalParams: Map<String, Any?>?): String =
        additionalParams
            ?.filterValues { it != null }?.filterKeys { it != "id" }
            ?.toList()
            ?.joinToString("&") { "${it.first}:${it.second}" }
            .orEmpty()

    /**
     * Returns "" for a null context or a null price. Lebanon uses the stored selected currency
     * through formatCurrencyValue; other countries use formatPriceDecimals.
     */
    fun formatPriceWithCurrency(
        context: Context?,
        price: Double?,
        currency: String
    ): String {
        return context?.let {
            when {
                CountryConfigManager.isLebanon(context) -> {

                    if (price != null) {
                        val selectedCurrency =
                            AppComponentHolder.getInstance().getBaseSharedPreferences().getSelectedCurrency()
                        formatCurrencyValue(
                            context,
                            price,
                            currency,
                            selectedCurrency
                        )
                    } else ""
                }

                else -> {
                    price?.let {
                        formatPriceDecimals(context, price)
                    } ?: ""
                }
            }
        } ?: ""
    }

    fun formatPriceWithoutFractions(
        context: Context?,
        amount: Double,
        isWithCashBackPrice: Boolean
    ): String {
        var intPriceText = ""
        // Double.toString switches to scientific notation from 1.0E7 up, which would break the
        // substringBefore(".") truncation, so large amounts are truncated through toInt instead.
        val intPrice = if (amount >= 1.0E7)
            amount.toInt().toDouble()
        else amount.toString().substringBefore(".").toDouble()
        context?.let {
            intPriceText = when {
                // Amounts below 1 show as "0", so 0.75 gives "0". A null context returns "".
                intPrice < 1.0 -> "0"
                // This branch formats with the English locale, while the last branch uses the
                // device's default locale.
                isWithCashBackPrice -> String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.price_without_fractions),
                    intPrice
                )
                else -> if (CountryConfigManager.isLebanon(context) && CountryConfigManager.getSelectedCurrency2().equals(
                        getContextString(context, R.string.cashback_currency),
                        true
                    )
                ) {
                    // Grouped with no decimals, so 1234567.0 gives "1,234,567" in an English
                    // default locale.
                    DecimalFormat("#,###,###").format(intPrice)
                } else String.format(
                    Locale.getDefault(),
                    context.getString(R.string.price_without_fractions),
                    intPrice
                )
            }
        }

        return intPriceText
    }

    /**
     * Unlike stripClpPrefix, this removes every "clp_", not just a leading one: "clp_a_clp_b"
     * gives "a_b". Null gives "".
     */
    fun removeClpPrefix(productCode: String?): String =
        productCode?.replace("clp_", "") ?: ""

    /**
     * A positive configured decimal count d gives English-locale "%.df", so d = 3 and 1.5 give
     * "1.500". A count of 0 or less uses a pattern with two fixed decimals, and a missing count
     * uses the generic price string resource.
     */
    fun formatPriceDecimals(context: Context, amount: Double): String {
        return CountryConfigManager.getCurrencyDecimal()?.let {
            val decimalFormatter = if (it > 0) {
                val fomattedPrice = "%.${it}f"
                String.format(Locale.ENGLISH, fomattedPrice, amount)
            } else {
                DecimalFormat("#,###.00").format(amount)
            }
            decimalFormatter
        } ?: String.format(
            Locale.ENGLISH,
            context.getString(R.string.generic_product_price_float),
            amount
        )
    }

    /**
     * Sold-by-weight products use their weight minimum; others use the unit minimum as a Double.
     */
    fun CommonProductContract.getMinimumQuantityFor(): Double {
        return if (soldByWeight) {
            minimumQuantityForWeight
        } else
            minimumQuantity.toDouble()
    }

    /**
     * Compares currencies with string resources, ignoring case. An LBP price shown in USD is
     * multiplied by the rate and formatted with decimals. An LBP selection gives grouped digits
     * inside the price resource, and anything else gives plain toString. Exceptions also give
     * toString.
     */
    fun formatCurrencyValue(
        context: Context,
        value: Double,
        currency: String,
        selectedCurrency: String
    ): String {
        try {
            return when {
                !TextUtils.isEmpty(currency) &&
                        currency.equals(getContextString(context, R.string.currency_lbp), true) &&
                        selectedCurrency.equals(getContextString(context, R.string.currency_usd), true) -> {
                    // Convert value with the currency rate and return formatted price
                    formatPriceDecimals(
                        context,
                        getCurrencyRate(CountryConfigManager.getCurrencyRate()) * value
                    )
                }

                selectedCurrency.equals(getContextString(context, R.string.currency_lbp), true) -> {
                    // Format value in local currency
                    val decimalFormat = DecimalFormat("#,###,###")
                    String.format(
                        Locale.getDefault(),
                        context.getString(R.string.generic_product_price_string),
                        decimalFormat.format(value)
                    )
                }

                else -> {
                    // Return the default formatted value
                    value.toString()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Fallback to the default formatted value if an exception occurs
        return value.toString()
    }

    /**
     * Shows the USD resource name only in Lebanon with USD selected; otherwise the given currency
     * name is returned as is.
     */
    fun getDisplayCurrency(
        context: Context,
        currencyName: String
    ): String {
        return when {
            CountryConfigManager.isLebanon(context) && CountryConfigManager.getSelectedCurrency2().equals(
                getContextString(context, R.string.currency_usd),
                true
            ) -> getContextString(context, R.string.currency_usd)
            else -> currencyName
        }
    }

}
