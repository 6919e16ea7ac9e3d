/*
 * Builds the debit card entry. Its icon and title both follow the configured debit card gateway
 * code, and its subtitle comes from country config.
 */
package app.payment.option

import android.content.Context
import app.country.CountryConfigManager
import app.impression.getLocalizedString
import app.payment.model.AvailablePaymentMode
import com.cysanex.base.R
import com.cysanex.base.utils.AndroidUtils

internal object DebitCardOption {
    private fun resolveIconRes(): Int {
        // Three known gateway codes map to their own icons. Matching is exact, so any other value,
        // including a different capitalization, falls back to the generic add-card icon.
        return when (CountryConfigManager.getDebitCardGateway()) {
            "benefitpay" -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_benefit_pay
            "qPay" -> com.teldatec.features.payment.R.drawable.ic_naps_40_40
            "knet" -> com.teldatec.features.payment.R.drawable.ic_kent_40_40
            else -> com.teldatec.features.payment.R.drawable.ic_add_new_card_40_40
        }
    }

    private fun resolveSubtitle(context: Context): String {
        val countryConfig = CountryConfigManager.getCountryConfig()
        // A configured subtitle is converted with AndroidUtils.toSpanned and then turned back into
        // plain text. A missing or empty one is replaced by the localized redirect-to-bank string.
        var subtitle: CharSequence = countryConfig?.debitCardSubtitle.orEmpty()
        if (subtitle.isNotEmpty()) {
            subtitle = AndroidUtils.toSpanned(subtitle.toString())
        } else {
            subtitle = getLocalizedString(context, R.string.redirect_to_bank_website)
        }
        return subtitle.toString()
    }

    private fun resolveTitle(context: Context): String {
        // Reads the gateway separately from resolveIconRes with the same three codes and a generic
        // fallback, so the title and icon agree.
        return when (CountryConfigManager.getDebitCardGateway()) {
            "benefitpay" -> getLocalizedString(context, R.string.benefit_pay)
            "qPay" -> getLocalizedString(context, R.string.debit_card_naps)
            "knet" -> getLocalizedString(context, R.string.debit_card_knet)
            else -> getLocalizedString(context, R.string.debit_card)
        }
    }

    fun createDebitCardOption(context: Context): AvailablePaymentMode {
        return AvailablePaymentMode(
            code = "debitcard",
            title = resolveTitle(context),
            subTitle = resolveSubtitle(context),
            icon = resolveIconRes()
        )
    }
}
