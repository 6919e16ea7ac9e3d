/*
 * Formatting and decision helpers for the product detail page. Everything except roundOff lives on
 * the companion object; roundOff needs a PdpUtils instance. The helpers turn prices into display
 * strings using the country currency-decimal setting, build bold or HTML-rendered text, shorten
 * counts to K/M/B/T form and pick a cheaper/faster growth mode from two flags and a feature-toggle
 * value. They also resolve the delivery area and city from the saved address JSON, with
 * country-config defaults. No state is kept between calls, and the saved address is parsed again
 * from shared preferences each time it is read.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.logging.CrashLogger
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.presentation.uihalper.CustomTypefaceSpan
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.Locale

class PdpUtils {

    /**
     * Rounds to the nearest multiple of ten, with a last digit of exactly 5 going down: 46 gives
     * 50, 45 gives 40. For negative input the remainder is negative, so dec never exceeds 5 and
     * -46 gives -40.
     */
    fun roundOff(value: Int): Int {
        val dec = value % 10
        var floor = value / 10
        if (dec > 5) {
            floor += 1
        }
        return floor * 10
    }

    companion object {
        private const val MAX_LENGTH = 4
        private const val LBPFORMAT = "#,###,###"
        /**
         * Indexed by the exponent divided by three in formatK, so E0, E3, E6 and E9 map to no
         * suffix, K, M and B.
         */
        private val suffix = arrayOf("", "K", "M", "B", "T")
        private const val STRING_RESOURCE_FLOAT = "f"
        private const val PERCENTAGE_DOT = "%."

        const val NON_CHEAPER_FASTER = 0
        const val CHEAPER_ONLY = 1
        const val FASTER_ONLY = 2
        const val FASTER_CHEAPER_GB_CHEAPER = 3
        const val FASTER_CHEAPER_GB_FASTER = 4

        /**
         * Parsed again on every read. Any exception from preferences or Gson is logged and yields
         * null, which getDeliveryAreaAndCity treats as no saved address.
         */
        private val cachedAddress: Address?
            get() {
                return try {
                    Gson().fromJson(
                        AppComponentHolder.getInstance().getBaseSharedPreferences().savedAddressJson,
                        Address::class.java
                    )
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                    null
                }
            }

        fun setFreeShippingTextValueMKP(
            context: Context?,
            text: String?,
            shippingCharges: String
        ): String {
            // Returns an empty string unless there is both a context and a label, and the charge
            // string is non-empty and not zero according to PdpNumberUtil.checkIfZero.
            return if (context != null && text != null && !TextUtils.isEmpty(
                    shippingCharges
                )
                && !PdpNumberUtil.checkIfZero(shippingCharges)
            ) {
                val value = shippingCharges.toDouble()
                val thresholdPrice = getThresholdFormattedValue(context, value)
                "$text $thresholdPrice"
            } else {
                ""
            }
        }


        /**
         * A positive currency-decimal setting builds the pattern directly, so 3 gives %.3f and
         * 25.5 becomes 25.500. A zero, negative or missing setting falls back to the
         * generic_product_price_float format string. Locale.ENGLISH keeps a dot as the decimal
         * separator whatever the device locale.
         */
        private fun getThresholdFormattedValue(context: Context, value: Double): String {
            val currencyDecimal = CountryConfigManager.getCurrencyDecimal()

            return if (currencyDecimal != null) {
                val formatter = currencyDecimal.toInt()
                if (formatter > 0) {
                    String.format(Locale.ENGLISH, "%.${formatter}f", value)
                } else {
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.generic_product_price_float),
                        value
                    )
                }
            } else {
                String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.generic_product_price_float),
                    value
                )
            }
        }

        // Sets the bold font on the given range of the text
        fun getSpanBuilder(
            context: Context,
            text: String,
            firstIndex: Int,
            secondIndex: Int
        ): SpannableStringBuilder? {
            val customTypefaceSpan: Typeface? =
                ResourcesCompat.getFont(context, com.cysanex.base.R.font.googlesans_bold)
            val textSpanBuilder = SpannableStringBuilder(text)

            // Only firstIndex >= 0 and secondIndex <= text.length are checked here. With
            // SPAN_EXCLUSIVE_INCLUSIVE, text inserted later at the end of the range also turns
            // bold.
            if (customTypefaceSpan != null && firstIndex >= 0 && secondIndex <= text.length) {
                textSpanBuilder.setSpan(
                    CustomTypefaceSpan("", customTypefaceSpan),
                    firstIndex,
                    secondIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } else {
                // Handle case when typeface is unavailable or the indices are incorrect
                return null
            }

            return textSpanBuilder
        }

        fun applyHtmlText(data: String): CharSequence {
            // Android N and above take an explicit legacy mode flag, while older versions use the
            // one-argument call. trim drops surrounding whitespace, such as the trailing newlines
            // that paragraph tags produce.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY).trim()
            } else {
                Html.fromHtml(data).trim()
            }
        }

        // Short form of a number with a K/M/B/T suffix, at most MAX_LENGTH characters
        fun formatK(n: Int): String {
            var c: String
            var r: String

            // Engineering notation keeps the exponent a multiple of three, and its last digit
            // picks the suffix, so a trailing E3 becomes K.
            var num = DecimalFormat("##0E0").format(n)

            num = Regex("E[0-9]").replace(
                num,
                suffix[Character.getNumericValue(num[num.length - 1]) / 3]
            )
            // Drops the character just before the suffix until the string fits MAX_LENGTH and no
            // dot sits directly before a letter. For example, 12.345K becomes 12.34K, then 12.3K,
            // then 12.K and finally 12K.
            while (num.length > MAX_LENGTH || Regex("[0-9]+\\.[A-Z]").containsMatchIn(
                    num
                )
            ) {
                r = num.substring(0, num.length - 2)
                c = num.substring(num.length - 1)
                num = r + c
            }

            return num

        }

        fun growthDecisionWhenCheaperAndFaster(
            isProductPriceGrowthEnable: Boolean,
            isProductDeliveryFasterEnabled: Boolean
        ): Int {
            //Both option enable
            //Applied when deliveries are faster and product is cheaper
            if (isProductPriceGrowthEnable && isProductDeliveryFasterEnabled) {
                // When both flags are on, only the two toggle values below pick a mode; any other
                // value falls through to NON_CHEAPER_FASTER.
                val configParam = FeatureToggleHelperImp.pdpFastestAndCheapestDelivery()
                if (configParam == "possibleCheaperPrice") {
                    return FASTER_CHEAPER_GB_CHEAPER
                }
                if (configParam == "possibleFasterDelivery") {
                    return FASTER_CHEAPER_GB_FASTER
                }
            } else if (isProductPriceGrowthEnable) {
                return CHEAPER_ONLY
            } else if (isProductDeliveryFasterEnabled) {
                return FASTER_ONLY
            }
            return NON_CHEAPER_FASTER
        }

        /*Return true if the product category is NONFOOD else false*/
        fun isNonFood(productType: String?): Boolean {
           return productType != null && (productType.equals(
                "NONFOOD",
                true
            ) || productType.equals("NONFOOD", true))
        }

        fun getProductId(product: CommonProductContract): String {
            // The analytics id wins when present; otherwise upsell products use their upsell id
            // and all other products get an empty string.
            return product.productIdForAnalytics ?: if (product.isUpSell) product.upSellProductId else ""
        }

        fun getDrawable(context: Context, drawable: Int): Drawable? {
            return ContextCompat.getDrawable(context, drawable)
        }

        fun getDeliveryAreaAndCity(): Array<String> {
            // Index 0 holds the area and index 1 the city; both stay empty when no address is
            // saved.
            val addressArray: Array<String> = arrayOf("", "")
            val address = cachedAddress
            address?.let {
                // The default area is read through a non-null assertion, so a missing country
                // config throws here instead of falling back.
                val deliveryArea: String = it.deliveryArea?.name ?: run {
                    CountryConfigManager.getCountryConfig()!!.getDefaultArea()
                }
                addressArray[0] = deliveryArea

                addressArray[1] = it.town ?: (CountryConfigManager.getCountryConfig()?.defaultCity?:"")

                val config = CountryConfigManager.getCountryConfig()

                // A non-null config fills both entries with its default area and city when the
                // address held neither.
                if (config != null && it.deliveryArea?.name == null && it.town == null) {
                    addressArray[0] = config.defaultArea
                    addressArray[1] = config.defaultCity
                }
            }
            return addressArray
        }
    }


}
