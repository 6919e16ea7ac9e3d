/*
 * Companion-object helpers for cart screens, with no mutable state. They format prices with the
 * country's currency decimals and choose a delivery-type label from an explicit value or saved
 * preferences. They also map warranty codes and payment method names to resources and build a
 * one-line address. Each helper works alone; most read their inputs from arguments,
 * CountryConfigManager, preferences or a Context.
 */
package cart

import android.content.Context
import app.country.CountryConfigManager
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.cart.R
import java.util.Locale
import java.util.regex.Pattern
import com.cysanex.base.R as BaseR
import com.teldatec.common.checkout.R as CommonCheckoutR

/**
 * Stateless cart helpers.
 */
class CartUtils {
    companion object {
        private val WHITESPACE_PATTERN = Pattern.compile("\\s+")

        fun getProductId(entry: CartEntry?): String? = entry?.product?.productIdForCartService

        fun formatPrice(context: Context, price: Double?): String {
            // A null price gives an empty string, not a formatted zero.
            if (price == null) return ""

            val digit = CountryConfigManager.getCurrencyDecimal()
            // A null or non-positive decimal count falls back to the cart_price string resource as
            // the format, while 2 builds "%.2f", so 3.456 becomes "3.46".
            val format: String = if ((digit?.toInt() ?: 0) > 0) {
                "%." + digit!!.toInt() + "f"
            } else {
                context.getString(R.string.cart_price)
            }

            // Locale.ENGLISH keeps "." as the decimal separator whatever the device locale is.
            return String.format(Locale.ENGLISH, format, price)
        }

        fun getDeliveryType(
            preferences: BaseSharedPreferences,
            freshDeliveryTypeValue: String?,
            context: Boolean,
        ): String {
            var freshDeliveryTypeValue = freshDeliveryTypeValue
            // Preferences are read only when no value is passed, and the dynamic page structure
            // toggle picks the saved delivery promise over the saved delivery category value.
            if (freshDeliveryTypeValue == null) {
                if (isSupported(FeatureToggleHelperImp.getDynamicPageStructure())) {
                    freshDeliveryTypeValue = preferences.savedDeliveryPromise()
                } else {
                    val deliveryCategory = preferences.savedDeliveryCategory()
                    freshDeliveryTypeValue = deliveryCategory?.value
                }
            }

            // A NOW match returns the value with its original casing. Both branches need context
            // true and isNowOfflineHours() returning false. Anything else gives "".
            if ((freshDeliveryTypeValue?.equals(DeliveryTypeCategory.NOW.value, ignoreCase = true) == true) && context && preferences.isNowOfflineHours() == false) {
                return freshDeliveryTypeValue
            } else if ((freshDeliveryTypeValue?.equals("ANY", ignoreCase = true)) == true && context && preferences.isNowOfflineHours() == false) {
                // "ANY", matched in any casing, maps to the fixed label "EXPRESS" and not to the
                // input value.
                return "EXPRESS"
            }
            return ""
        }

        fun translateWarranty(warranty: String?, context: Context): String {
            if (warranty == null) return ""

            // Checks run in this order and the first substring match wins, so "EW 1Y plus" gives
            // the one-year text; a warranty with no match comes back unchanged.
            if (warranty.contains("EW 1Y")) return context.getString(R.string.one_year_ew)
            if (warranty.contains("EW 2Y")) return context.getString(R.string.two_year_ew)
            if (warranty.contains("EW 3Y")) return context.getString(R.string.three_year_ew)

            return warranty
        }

        // firstNonNull* helpers: the second argument wins, then the first, then a default
        fun firstNonNullString(a: String?, b: String?): String = b ?: a ?: ""

        /**
         * Here a is checked before b, and two nulls give 0f, so this never returns null.
         */
        fun firstNonNullFloat(a: Double?, b: Double?): Float? = when {
            a != null -> a.toFloat()
            b != null -> b.toFloat()
            else -> 0f
        }

        /**
         * Joins apartment, building, landmark and street in that order, skipping null or empty
         * parts, trimming each and separating with ", ", so apartment "5", no building and street
         * " Main " give "5, Main".
         */
        fun buildAddressLine(address: Address): String {
            var line = ""
            address.apartment?.takeIf { it.isNotEmpty() }?.let { line = it.trim() }
            address.building?.takeIf { it.isNotEmpty() }?.let {
                if (line.isNotEmpty()) line += ", "
                line += it.trim()
            }
            address.landMarkData?.takeIf { it.isNotEmpty() }?.let {
                if (line.isNotEmpty()) line += ", "
                line += it.trim()
            }
            address.streetName?.takeIf { it.isNotEmpty() }?.let {
                if (line.isNotEmpty()) line += ", "
                line += it.trim()
            }
            return line
        }

        /**
         * Names match exactly and by case; unknown names, and "amex" when the country does not
         * support it, return 0, not a drawable.
         */
        fun getPaymentIconRes(name: String): Int = when (name) {
            "cod" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_cod
            "meeza" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_meeza
            "cardondelivery" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_card_on_delivery
            "visa" -> BaseR.drawable.ic_visa_filled
            "master" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_master
            "amex" -> if (CountryConfigManager.isAmexSupported()) BaseR.drawable.ic_amex else 0
            "mada" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_mada
            "mpesa" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_mpesa
            "knet" -> CommonCheckoutR.drawable.ic_knet
            "tabby" -> BaseR.drawable.tabby_badge
            "tamara" -> BaseR.drawable.tamara
            "stcPay" -> BaseR.drawable.ic_stc_pay
            "qPay" -> CommonCheckoutR.drawable.ic_naps
            "benefitpay" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_benefit_pay
            "BNPL_VALU" -> BaseR.drawable.ic_valu_payment
            else -> 0
        }
    }
}
