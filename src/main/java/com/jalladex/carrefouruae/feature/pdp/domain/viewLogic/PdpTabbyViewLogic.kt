/*
 * Stateless helpers for the Tabby instalment row. They pick a price, split it by an instalment
 * count and check it against a min/max window, then build the description and currency text.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import android.content.Context
import com.jalladex.carrefouruae.feature.pdp.domain.contract.PdpPriceContract
import com.jalladex.persistence.data.product.model.PaymentPromos
import app.locale.LocaleHelper

class PdpTabbyViewLogic {

    fun shouldViewVisible(instalmentValue: Float, minValue: Float, maxValue: Float): Boolean {
        return (instalmentValue in minValue..maxValue)
    }

    fun formatTabbyDesc(text: String, instalment: String, months: String): String{
        // Placeholders are filled in order, so the text must hold the months slot first and the
        // instalment slot second.
        var descText = text.replaceFirst("%@", months)
        return descText.replaceFirst("%@", instalment)
    }

    fun getPriceValue(priceData: PdpPriceContract, iSBuyingPrice: Boolean) =
        if (iSBuyingPrice) priceData.minBuyingValue else priceData.priceValue

    fun instalmentAmount(price: Float, instalmentCount: Int) = price / instalmentCount

    fun getInstalmentText(context: Context, currency: String, instalment: String): String =
        if (LocaleHelper.isRtl(context)) "$instalment $currency" else "$currency $instalment"

    fun getTabbyInstallment(paymentsPromo: List<PaymentPromos>?): Int? {
        // The type is matched case-insensitively. The result is null for a null list, no Tabby
        // entry, or a non-numeric installments value.
        paymentsPromo?.find {
            it.type?.equals("tabby", true) ?: false
        }?.let {
            return it.installments?.toIntOrNull()
        } ?: return null
    }
}
