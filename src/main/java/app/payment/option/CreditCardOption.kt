/*
 * Builds the credit card entry, taking its title from the debit configuration and feature toggles
 * and its subtitle from country configuration.
 */
package app.payment.option

import android.content.Context
import app.country.CountryConfigManager
import app.impression.getLocalizedString
import app.payment.model.AvailablePaymentMode
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.payment.R

internal object CreditCardOption {
    private fun resolveSubtitle(): String {
        val countryConfig = CountryConfigManager.getCountryConfig()
        // A missing country config or subtitle yields an empty string, which skips the span
        // conversion below and leaves the option with an empty subtitle.
        var subtitle: CharSequence = countryConfig?.creditCardSubtitle.orEmpty()
        if (subtitle.isNotEmpty()) {
            // Only the text of the converted value is kept, because toString turns it back into a
            // plain String.
            subtitle = AndroidUtils.toSpanned(subtitle.toString())
        }
        return subtitle.toString()
    }

    private fun resolveTitle(context: Context): String {
        val debitPayment = CountryConfigManager.getDebitCardPaymentType()
        // The combined credit/debit label is used only when no debit card payment type is
        // configured and debit_card is not reported as unsupported. A non-empty debit type, or an
        // unsupported toggle, selects the other credit-card label.
        val paymentTitle = if (debitPayment.isNullOrEmpty() && !FeatureToggleHelperImp.isFeatureNotSupported("debit_card")) {
            getLocalizedString(context, R.string.credit_debit_add_label)
        } else {
            getLocalizedString(context, com.cysanex.base.R.string.credit_card_without_carrefour_pay)
        }
        return paymentTitle
    }

    fun createCreditCardOption(context: Context): AvailablePaymentMode {
        return AvailablePaymentMode(
            code = "creditcard",
            title = resolveTitle(context),
            subTitle = resolveSubtitle(),
            icon = com.teldatec.features.payment.R.drawable.ic_add_new_card_40_40
        )
    }
}
