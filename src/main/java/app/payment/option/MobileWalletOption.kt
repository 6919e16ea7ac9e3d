/*
 * Builds the mobile wallet entry, choosing its icon and title by which known wallet name the
 * configured wallet payment type contains.
 */
package app.payment.option

import android.content.Context
import app.country.CountryConfigManager
import app.impression.getLocalizedString
import app.payment.model.AvailablePaymentMode
import com.cysanex.base.R

internal object MobileWalletOption {
    private fun resolveWalletIcon(): Int {
        // The checks run in order, so a type containing both names takes the first branch. When
        // neither matches, the icon is 0, and PaymentOptionListBuilder.createOptions filters the
        // entry out with its icon > 0 rule.
        return when {
            CountryConfigManager.getWalletPaymentType().contains("easyPaisa") -> {
                com.teldatec.features.payment.R.drawable.ic_easy_paisa_40_40
            }
            CountryConfigManager.getWalletPaymentType().contains("mpesa") -> {
                com.teldatec.features.payment.R.drawable.ic_mpesa_40_40
            }
            else -> 0
        }
    }

    private fun resolveWalletTitle(context: Context): String {
        // Uses the same order as resolveWalletIcon, so the empty title only ever comes with icon 0
        // and is never shown through createOptions.
        return when {
            CountryConfigManager.getWalletPaymentType().contains("easyPaisa") -> {
                getLocalizedString(context, R.string.easypaisa)
            }
            CountryConfigManager.getWalletPaymentType().contains("mpesa") -> {
                getLocalizedString(context, R.string.mpesa_payment_title)
            }
            else -> ""
        }
    }

    fun createMobileWalletOption(context: Context): AvailablePaymentMode {
        return AvailablePaymentMode(
            code = "mobilewallet",
            title = resolveWalletTitle(context),
            icon = resolveWalletIcon()
        )
    }
}
