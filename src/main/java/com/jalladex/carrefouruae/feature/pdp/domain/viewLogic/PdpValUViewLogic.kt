/*
 * Gates and formats the valU instalment option using the country's checkout config, which is read
 * lazily once per instance. canShowValU compares the chosen price with the configured minimum. The
 * text helpers divide the price by the configured instalment count and place the currency on the
 * side that suits the layout direction.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import android.content.Context
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.persistence.data.switchcountry.ValUCheckout
import com.cysanex.base.utils.CurrencyFormatter
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import app.logging.Logger2

class PdpValUViewLogic {

    val valUConfig: ValUCheckout? by lazy {
        CountryConfigManager.getCountryConfig()?.countryConfigCheckoutOptions?.valu
    }

    fun canShowValU(priceData: PdpPriceContract, iSBuyingPrice: Boolean): Boolean {
        valUConfig ?: return false
        val min = valUConfig?.min?.toInt() ?: return false
        // A null or unparseable price becomes 0.0. With a min of 500, a price of "499.5" hides the
        // option and "500" shows it.
        val price = getPriceValue(priceData, iSBuyingPrice)?.toDoubleOrNull() ?: 0.0
        Logger2.log("ValU : price ($price), min : $min")
        return price >= min
    }

    fun getPriceValue(priceData: PdpPriceContract, iSBuyingPrice: Boolean) =
        if (iSBuyingPrice) priceData.minBuyingValue else priceData.priceValue

    fun getPriceWithCurrencyText(context: Context, currency: String, price: String): String {
        var priceWithCurrencyText = ""
        try {
            // Without a configured count the divisor is 1. A price of "1200" with a count of 4
            // gives 300 before formatting.
            val instalmentPrice = price.toDoubleOrNull()?.div(valUConfig?.dynamicInstallment ?: 1)
            val formattedPrice = CurrencyFormatter.formatAmount(context, instalmentPrice)
            priceWithCurrencyText =
                if (LocaleHelper.isRtl(context)) "$formattedPrice $currency" else "$currency $formattedPrice"
            return priceWithCurrencyText
        } catch (ex: Exception) {
            // formatting failures fall back to an empty text
        }
        return priceWithCurrencyText
    }

    fun formatValUDesc(text: String, price: String): String {
        // The pattern must take the instalment count first and the price second.
        return String.format(
            text,
            valUConfig?.dynamicInstallment,
            price
        )
    }
}
