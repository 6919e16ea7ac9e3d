/*
 * Builds the cash-on-delivery entry with code cod and a fixed icon. Its title prefers the country
 * config's own text whenever hasPaymentCodText reports one, and otherwise uses the localized
 * cash_on_delivery string. The entry has no subtitle.
 */
package app.payment.option

import android.content.Context
import app.country.CountryConfigManager
import app.impression.getLocalizedString
import app.payment.model.AvailablePaymentMode
import com.cysanex.base.R

internal object CashOnDeliveryOption {
    private fun resolveTitle(context: Context): String {
        return if (CountryConfigManager.hasPaymentCodText()) {
            CountryConfigManager.getCodText()
        } else {
            getLocalizedString(context, R.string.cash_on_delivery)
        }
    }

    fun createCodOption(context: Context): AvailablePaymentMode {
        return AvailablePaymentMode(
            code = "cod",
            title = resolveTitle(context),
            icon = com.teldatec.features.payment.R.drawable.ic_cod_40_40
        )
    }
}
