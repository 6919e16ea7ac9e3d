/*
 * Builds the list of styled badges shown for one product. Each private builder returns either a
 * PromoBadgesUiData or null, and getPromoBadgesData calls them in a fixed order and collects the
 * non-null results. The out-of-stock check runs first and cuts the list short. Festival badges are
 * built before the PDP promo code step because styling a "promoBadges" festival badge sets
 * isVoucherCodeAdded, and that flag then suppresses the voucher badge. The flag is never reset, so
 * it also holds for later calls on the same instance. The list keeps insertion order, and each
 * badge carries its own priority number.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import app.country.CountryConfigManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.ObservableField
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PrinoNix
import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PrinoNixStickerType
import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PromoBadgesUiData
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.carrefouruae.feature.pdp.presentation.uihalper.CustomTypefaceSpan
import com.jalladex.carrefouruae.landeria.R.color
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.model.PromoVoucher
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.ProductPriceHelper
import app.impression.getContextString
import app.locale.LocaleHelper
import java.util.Locale

/**
 * Resources, strings and fonts all come from context. productContract is the product read by every
 * builder that takes no product argument.
 */
class PromoBadgesModel(
    val context: Context,
    val productContract: ProductContract
) {

    /**
     * These are badge type strings. getOtherBadgesStyle compares them with badge.type ignoring
     * case, and setImageSpanBuilder compares PRODUCT_LABEL_BEST_SELLER exactly.
     */
    companion object {
        const val PRODUCT_LABEL_NEW_AND_CLEARANCE = "Highlight"
        const val PRODUCT_LABEL_BEST_SELLER = "BestSeller"
        private const val PRODUCT_LABEL_TIMED_DISCOUNT = "TimedDiscount"
        private const val PRODUCT_LABEL_CAMPAIGN = "Campaign"
        private const val PRODUCT_LABEL_BUY1GET1 = "BuyOneGetOne"
        private const val PRODUCT_LABEL_BUNDLE = "Bundle"
        private const val PRODUCT_LABEL_FRESHNESS = "Green"
        private const val PRODUCT_LABEL_PROMO_BADGES = "promoBadges"
    }

    /**
     * Set to true only in getOtherBadgesStyle for the "promoBadges" type. While it is true,
     * getPromoBadgesData skips getPdpPromoCodeBadges. Nothing sets it back to false.
     */
    private var isVoucherCodeAdded = false

    /**
     * Gives a priority 1 badge with its whole text bolded. The text field can hold null when
     * setTextSpanBuilder fails, for example when the bold font cannot be loaded.
     */
    private fun getOutOfStockBadges(): PromoBadgesUiData? {
        if (isProductOutOfStock()) {
            val outOfStock = getContextString(context, R.string.out_of_stock)
            return PromoBadgesUiData(
                ObservableField(
                    setTextSpanBuilder(
                        SpannableStringBuilder(), outOfStock, 0, outOfStock.length
                    )
                ),
                ContextCompat.getColor(context, color.color_EE2527),
                getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D),
                priority = 1
            )
        }
        return null
    }

    /**
     * Tints bg_promo_badge with the resolved colour. It returns null when the drawable resource is
     * missing or when any exception is thrown on the way.
     */
    private fun getBackground(backgroundColor: Int): Drawable? {
        try {
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_promo_badge)
            if (drawable != null) {
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(
                    wrappedDrawable, ContextCompat.getColor(context, backgroundColor)
                )
                return drawable
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * mutate() gives this badge its own drawable state, so setting the fill and the stroke does
     * not change other users of bg_promo_sticker. The cast throws if the resource is missing or is
     * not a GradientDrawable. The stroke is 2 pixels wide.
     */
    private fun getBackgroundDrawable(backgroundColor: Int, borderColor: Int): Drawable {
        val gd =
            ContextCompat.getDrawable(context, R.drawable.bg_promo_sticker)?.mutate() as GradientDrawable
        gd.setColor(ContextCompat.getColor(context, backgroundColor))
        gd.setStroke(2, ContextCompat.getColor(context, borderColor))
        return gd
    }

    /**
     * The indices are offsets into label, but setSpan applies them to the whole builder. They only
     * line up because every caller passes a fresh, empty builder. If the font is missing or the
     * range exceeds label, the method returns null even though label was already appended. With
     * EXCLUSIVE_INCLUSIVE, text appended later at the span's end becomes bold too.
     */
    private fun setTextSpanBuilder(
        spanBuilder: SpannableStringBuilder, label: String, startIndex: Int, endIndex: Int
    ): SpannableStringBuilder? {
        val boldFont = ResourcesCompat.getFont(context, com.cysanex.base.R.font.googlesans_bold)
        spanBuilder.append(label)
        if (boldFont != null && startIndex >= 0 && endIndex <= label.length) {
            spanBuilder.setSpan(
                CustomTypefaceSpan("", boldFont),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            return null
        }
        return spanBuilder
    }

    /**
     * Only an exact, case-sensitive "BestSeller" gets the icon. The code adds a plain space, then
     * three spaces covered by a centred thumbs-up ImageSpan, so the icon is drawn in place of
     * those three characters.
     */
    private fun setImageSpanBuilder(
        spanBuilder: SpannableStringBuilder, label: String
    ): SpannableStringBuilder {
        if (label == PRODUCT_LABEL_BEST_SELLER) {
            spanBuilder.append(" ")
            spanBuilder.append(
                "   ",
                ImageSpan(
                    context,
                    com.jalladex.carrefouruae.landeria.R.drawable.ic_thumbsup,
                    ImageSpan.ALIGN_CENTER
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanBuilder
    }

    /**
     * This needs an old price and non-empty discount text. It uses the tinted getBackground, not
     * the bordered sticker, and gives priority 2.
     */
    fun getDiscountBadges(priceContract: PriceContract?): PromoBadgesUiData? {
        if (priceContract != null && priceContract.hasOldValue) {
            val text = priceContract.getDiscountValue(context).orEmpty()
            if (text.isNotEmpty()) {
                return PromoBadgesUiData(
                    ObservableField(
                        setTextSpanBuilder(
                            SpannableStringBuilder(), text, 0, text.length
                        )
                    ),
                    ContextCompat.getColor(context, color.color_EE2527),
                    getBackground(color.color_FEF2F2),
                    priority = 2
                )
            }
        }
        return null
    }

    /**
     * When the feature toggle is on and the price is a Price whose discount.showDiscount is false,
     * no timer badge is shown. A null showDiscount does not block it.
     */
    fun getDiscountWithTimer(productContract: ProductContract): PromoBadgesUiData? {
        if (FeatureToggleHelperImp.isFeatureSupported(
                "pdp.should_consider_ps_show_discount_key.enabled"
            )
        ) {
            val priceData = productContract.price as? Price
            priceData?.discount?.showDiscount?.let {
                if (!it) {
                    return null
                }
            }
        }

        productContract.price?.let { priceContract ->
            if (priceContract.hasOldValue) {
                val percentDiscount = priceContract.getDiscountValue(context).orEmpty()
                // The end date must parse with this exact pattern. A failed parse (null) or a zero
                // result skips the badge.
                val displayEndTimeMillis: Long? = DateUtils.parseToMillis(
                    priceContract.formattedPromotionEndDate, "MM/dd/yyyy, hh:mm:ss a"
                )
                if (percentDiscount.isNotEmpty() && displayEndTimeMillis != null && displayEndTimeMillis != 0L) {
                    val currentTime = DateUtils.getNowMillis()
                    // This is the number of whole seconds left. For example, an end time 90,500 ms
                    // after now gives 90. An end time already in the past gives a negative value.
                    val endTimeBySecond = (displayEndTimeMillis - currentTime) / 1000
                    // The badge is shown only when the seconds left are at or below the country
                    // limit.
                    if (endTimeBySecond <= CountryConfigManager.getOfferEndTimeDayLimit()) {
                        val discountVal =
                            setTextSpanBuilder(
                                SpannableStringBuilder(),
                                percentDiscount,
                                0,
                                percentDiscount.length
                            )
                        val backgroundColor = ContextCompat.getColor(context, color.color_EE2527)
                        val background =
                            getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D)
                        // Besides the styled text and the colours, this badge carries the end time
                        // in milliseconds and the seconds left when it was built.
                        return PromoBadgesUiData(
                            ObservableField(discountVal),
                            backgroundColor,
                            background,
                            displayEndTimeMillis,
                            endTimeBySecond,
                            priority = 2
                        )
                    }
                    // This is reached when the offer ends later than the country limit allows.
                    return null
                }
            }
        }
        return null
    }

    /**
     * languageCode selects which localized text a festival badge uses. The priorities set here
     * are: pre-order 0, out of stock 1, timed discount 2, promo code 3, Lebanon cashback 4,
     * loyalty points 6, bulk 8 and order amend 30. Festival badges take their priority from the
     * server data.
     */
    fun getPromoBadgesData(
        languageCode: String
    ): List<PromoBadgesUiData> {

        val promoBadgesList = mutableListOf<PromoBadgesUiData>()

        //Out of stock
        val outOfStockBadges = getOutOfStockBadges()
        // An out-of-stock product gets only this one badge, and no other builder runs.
        if (outOfStockBadges != null) {
            promoBadgesList.add(outOfStockBadges)
            return promoBadgesList
        }

        // Festival badges exist only on a ProductServiceResponse. This step must stay before the
        // promo code step, because it can set isVoucherCodeAdded.
        if (productContract is ProductServiceResponse) {
            //Festive/other promo badges
            val festivalBadges = getOtherBadges(
                productContract.getFestivalPromoBadges(),
                languageCode
            )
            if (festivalBadges != null) {
                promoBadgesList.addAll(festivalBadges)
            }
        }

        //PreOrder
        val preOrderBadges = getPreOrderBadges(productContract)
        if (preOrderBadges != null) {
            promoBadgesList.add(preOrderBadges)
        }
        //Timed Discount
        val discountWithTimer = getDiscountWithTimer(productContract)
        if (discountWithTimer != null) {
            promoBadgesList.add(discountWithTimer)
        }
        //PDP Promo code
        if (!isVoucherCodeAdded) {
            val promoCodeBadges = getPdpPromoCodeBadges(productContract.promoVoucher)
            if (promoCodeBadges != null) {
                promoBadgesList.add(promoCodeBadges)
            }
        }

        //My club/ cashback badge
        val myClubBadge = getMyClubBadges(productContract)
        if (myClubBadge != null) {
            promoBadgesList.add(myClubBadge)
        }

        //Save because you buy in bulk
        val bulkBadge = getBulkSaveBadges(productContract)
        if (bulkBadge != null) {
            promoBadgesList.add(bulkBadge)
        }
        //order amend badge
        if (productContract.amendableOrders != null && productContract.amendableOrders.isNotEmpty() && CountryConfigManager.isAddItemSupported()) {
            promoBadgesList.add(getOrderAmendBadge())
        }
        return promoBadgesList
    }

    /**
     * The badge is built only when bulkMessage is non-null and non-empty. Its text fills the
     * shared three-argument format with the label, "save" and the message.
     */
    private fun getBulkSaveBadges(productContract: ProductContract): PromoBadgesUiData? {

        val bulkLabel =
            getContextString(context, R.string.pdp_badges_label_bulk)
        val save = getContextString(context, R.string.save)
        val saveValue = productContract.bulkMessage
        var moneySave = saveValue ?: ""

        if (moneySave.isNotEmpty()) {
            val bulkDiscountVal =
                String.format(
                    Locale.ENGLISH,
                    context.resources.getString(R.string.pdp_badges_format_discount_with_timer),
                    bulkLabel,
                    save,
                    moneySave
                )

            // The bold range assumes the formatted text ends with save, one separator character
            // and the message. For example, save "Save" (4) and message "AED 5" (5) bold the last
            // 10 characters. If the formatted text is shorter than this, startIndex goes negative
            // and the text becomes null.
            val bulkValueLength = moneySave.length + save.length + 1
            return PromoBadgesUiData(
                ObservableField(
                    setTextSpanBuilder(
                        SpannableStringBuilder(),
                        bulkDiscountVal,
                        bulkDiscountVal.length - bulkValueLength,
                        bulkDiscountVal.length
                    )
                ),
                ContextCompat.getColor(
                    context, color.color_EE2527
                ),
                getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D),
                priority = 8
            )
        }
        return null
    }

    /**
     * In Lebanon, positive cashbackPoints produce the cashback badge and the loyalty branch is not
     * checked. In every other case, the loyalty points badge is tried.
     */
    private fun getMyClubBadges(productContract: ProductContract?): PromoBadgesUiData? {
        if (productContract != null) {
            if (productContract.cashbackPoints > 0 && CountryConfigManager.isLebanon(context)) {
                val cashbackPoints = PdpUtils.formatK(productContract.cashbackPoints.toInt())
                val currencyName = productContract.price?.currencyName
                // The currency falls back to the country's code when currencyName is null or
                // empty.
                val currency =
                    if (!TextUtils.isEmpty(currencyName)) currencyName else CountryConfigManager.getCurrencyCode2()
                val currencyLabel = getContextString(context, R.string.cashback_label)
                val cashbackLbl =
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.pdp_badges_format_discount_with_timer),
                        currency,
                        cashbackPoints,
                        currencyLabel
                    )
                return PromoBadgesUiData(
                    ObservableField(
                        setTextSpanBuilder(
                            SpannableStringBuilder(), cashbackLbl, 0, cashbackLbl.length
                        )
                    ),
                    ContextCompat.getColor(context, color.color_EE2527),
                    getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D),
                    priority = 4
                )
            } else {
                val expectedEarnedLoyaltyPoints = productContract.mainOffer.expectedEarnedLoyaltyPoints
                if (expectedEarnedLoyaltyPoints != null && expectedEarnedLoyaltyPoints > 0) {
                    val plusSign = context.getString(R.string.pdp_badges_label_plus_sign)
                    val cashbackPoints = productContract.mainOffer.expectedEarnedLoyaltyPoints.toString()
                    val cashBackVal = String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.pdp_badges_format_cashback),
                        plusSign,
                        cashbackPoints,
                        getContextString(context, R.string.pdp_badge_text_points)
                    )
                    // The bold range covers the sign and the digits, which assumes the format puts
                    // them first. For example, "+" and "150" bold offsets 0 to 4.
                    return PromoBadgesUiData(
                        ObservableField(
                            setTextSpanBuilder(
                                SpannableStringBuilder(),
                                cashBackVal,
                                0,
                                plusSign.length + cashbackPoints.length
                            )
                        ),
                        ContextCompat.getColor(context, color.color_EE2527),
                        getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D),
                        priority = 6
                    )
                }
            }
        }
        return null
    }

    /**
     * Returns null when there is no badge data. Otherwise it returns a list, which may be empty
     * once badges are filtered or skipped.
     */
    private fun getOtherBadges(
        festivalPromoBadges: Badges?, languageCode: String
    ): MutableList<PromoBadgesUiData>? {
        var otherBadges: MutableList<PromoBadgesUiData>? = null
        if (festivalPromoBadges != null && festivalPromoBadges.promoBadgesList?.isNotEmpty() == true) {
            otherBadges = mutableListOf()
            val promoBadgesLst = mutableListOf<PrinoNix>()

            for (badge in festivalPromoBadges.promoBadgesList) {
                // A badge is kept only if its seller is eligible for this product's shop and it is
                // not a BUNDLE_CAMPAIGN.
                if (ProductPriceHelper.isSellerEligible(
                        badge.seller,
                        productContract.shopName,
                        (productContract.mainOffer as? OfferContract)?.shopId
                    ) && badge.type != "BUNDLE_CAMPAIGN"
                ) {
                    promoBadgesLst.add(badge)
                }
            }

            for (badge in promoBadgesLst) {
                val badgeText = badge.text[languageCode]
                // The style is resolved before the text check. So a "promoBadges" badge sets
                // isVoucherCodeAdded even when it has no text for languageCode, or its text is
                // blank.
                val backgroundColorPair = getOtherBadgesStyle(badge)


                if (badgeText != null) {
                    // The bold part and the normal part are joined by one space, and only the bold
                    // part gets the bold span. For example, "20%" and "off" give "20% off" with
                    // offsets 0 to 3 bolded.
                    var badgeBuilder = setTextSpanBuilder(
                        SpannableStringBuilder(),
                        badgeText.boldText + " " + badgeText.normalText,
                        0,
                        badgeText.boldText.length
                    )

                    // The icon is appended only when span building succeeded.
                    badgeBuilder =
                        badgeBuilder?.let { setImageSpanBuilder(it, badge.type ?: "") }

                    val badgeModel = PromoBadgesUiData(
                        ObservableField(badgeBuilder),
                        backgroundColorPair.first,
                        backgroundColorPair.second,
                        prinoNixStickerType = PrinoNixStickerType.GENERAL,
                        priority = badge.priority
                    )

                    // A badge is added only when at least one of its two text parts is non-empty.
                    if (badgeText.boldText.isNotEmpty() || badgeText.normalText.isNotEmpty()) {
                        otherBadges.add(badgeModel)
                    }

                }
            }
        }
        return otherBadges
    }

    /**
     * Maps a badge type, ignoring case, to a text colour and a bordered background. Best seller
     * swaps the default branch's text and fill colours but keeps the same border.
     */
    private fun getOtherBadgesStyle(badge: PrinoNix) = when {
        badge.type.equals(
            PRODUCT_LABEL_BUY1GET1, ignoreCase = true
        ) || badge.type.equals(
            PRODUCT_LABEL_BUNDLE, ignoreCase = true
        ) || badge.type.equals(
            PRODUCT_LABEL_CAMPAIGN, ignoreCase = true
        ) || badge.type.equals(
            PRODUCT_LABEL_TIMED_DISCOUNT, ignoreCase = true
        ) || badge.type.equals(
            PRODUCT_LABEL_TIMED_DISCOUNT, ignoreCase = true
        ) -> {
            Pair(
                ContextCompat.getColor(context, color.color_EE2527),
                getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D)
            )
        }
        // This branch has a side effect: styling this type turns off the separate PDP promo code
        // badge.
        badge.type.equals(PRODUCT_LABEL_PROMO_BADGES, ignoreCase = true) -> {
            isVoucherCodeAdded = true
            Pair(
                ContextCompat.getColor(context, color.color_EE2527),
                getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D)
            )
        }
        badge.type.equals(PRODUCT_LABEL_FRESHNESS, ignoreCase = true) -> {
            Pair(
                ContextCompat.getColor(context, color.color_009639),
                getBackgroundDrawable(color.color_E6F5EB, color.color_59BAB1)
            )
        }
        badge.type.equals(PRODUCT_LABEL_BEST_SELLER, ignoreCase = true) -> {
            Pair(
                ContextCompat.getColor(context, color.color_EFF3F8),
                getBackgroundDrawable(color.color_1A4F9B, color.color_6293C5)
            )
        }
        badge.type.equals(PRODUCT_LABEL_NEW_AND_CLEARANCE, ignoreCase = true) -> {
            Pair(
                ContextCompat.getColor(context, color.color_A32699),
                getBackgroundDrawable(color.color_F1E5F0, color.color_A16B97)
            )
        }
        else -> {
            Pair(
                ContextCompat.getColor(context, color.color_1A4F9B),
                getBackgroundDrawable(color.color_EFF3F8, color.color_6293C5)
            )
        }
    }

    /**
     * Both spellings of the status count as out of stock. A null stock or a null status counts as
     * in stock.
     */
    fun isProductOutOfStock(): Boolean {
        val stockLevel = productContract.stock?.stockLevelStatus
        return stockLevel != null && (stockLevel == "outofstock" || stockLevel == "outOfStock")
    }

    /**
     * English is used when the Arabic message is empty or the locale is not Arabic. In that case,
     * an empty English message gives null. Arabic is used only for an Arabic locale with a
     * non-empty Arabic message. Both cases give priority 3.
     */
    private fun getPdpPromoCodeBadges(promoVoucher: PromoVoucher?): PromoBadgesUiData? {
        if (promoVoucher != null && promoVoucher.hasPromoVoucher) {
            if (promoVoucher.messageAR.isNullOrEmpty() || !LocaleHelper.isArabic(context)) {
                if (!promoVoucher.messageEN.isNullOrEmpty()) {
                    promoVoucher.messageEN?.let {
                        return PromoBadgesUiData(
                            ObservableField(AndroidUtils.toSpanned(it)),
                            ContextCompat.getColor(context, color.color_EE2527),
                            getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D),
                            priority = 3
                        )
                    }
                }
                return null
            } else {
                promoVoucher.messageAR?.let {
                    return PromoBadgesUiData(
                        ObservableField(AndroidUtils.toSpanned(it)),
                        ContextCompat.getColor(context, color.color_EE2527),
                        getBackgroundDrawable(color.color_FEF2F2, color.color_F45C5D),
                        priority = 3
                    )
                }
            }

        }
        return null

    }

    /**
     * The pre-order badge uses the same colour pair as the default festival style and gives
     * priority 0.
     */
    private fun getPreOrderBadges(productContract: ProductContract): PromoBadgesUiData? {
        if (productContract.isPreOrder) {
            return PromoBadgesUiData(
                ObservableField(
                    AndroidUtils.toSpanned(
                        getContextString(
                            context,
                            com.cysanex.base.R.string.badge_text_pre_order
                        )
                    )
                ), ContextCompat.getColor(context, color.color_1A4F9B), getBackgroundDrawable(
                    color.color_EFF3F8, color.color_6293C5
                ),
                priority = 0
            )
        }
        return null
    }

    /**
     * This badge has empty text, a colour of 0 and no background. Only its ORDER sticker type and
     * priority 30 set it apart.
     */
    private fun getOrderAmendBadge(): PromoBadgesUiData {
        return PromoBadgesUiData(
            ObservableField(AndroidUtils.toSpanned("")),
            0,
            null,
            prinoNixStickerType = PrinoNixStickerType.ORDER,
            priority = 30
        )
    }
}
