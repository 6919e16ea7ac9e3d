/*
 * Builds entries with fixed codes for one wallet and three pay-later providers. The two
 * installment providers first look up their campaign in the given list. They then ask
 * CardTypeResolver for a title/subtitle pair, and one of them falls back to country config when
 * that fails.
 */
package app.payment.option

import android.content.Context
import app.country.CountryConfigManager
import app.impression.getLocalizedString
import app.payment.model.AvailablePaymentMode
import com.jalladex.persistence.data.checkout.cart.PaymentCampaign
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

internal object PaymentOptionFactory {
    fun createStcOption(context: Context): AvailablePaymentMode {
        return AvailablePaymentMode(
            code = "mwstc",
            title = getLocalizedString(context, R.string.stc_pay),
            icon = R.drawable.ic_stc_pay
        )
    }

    fun createTabbyOption(
        context: Context,
        campaigns: List<PaymentCampaign>?
    ): AvailablePaymentMode {
        // Takes the first campaign whose type matches, ignoring case. A null or non-matching list
        // leaves config null.
        val config = campaigns?.firstOrNull { it.type.equals("tabby", ignoreCase = true) }
        // Concatenates the matched type, in its original case, with the installment count, e.g.
        // installments "4" appends "4". With no campaign the key is empty.
        val campaignType = (config?.type.orEmpty()) + (config?.installments.orEmpty())
        // The key is resolved against the toggle helper's campaign list, with a provider-specific
        // default key as the third argument.
        val pair = CardTypeResolver.resolveCampaignPair(
            campaignType,
            FeatureToggleHelperImp.listOfPaymentCampaign,
            "default_tabby"
        )
        // When no pair comes back, the title and subtitle fall back to this provider's localized
        // country-config text, and to empty strings if that is missing too.
        return AvailablePaymentMode(
            code = "tabby",
            title = pair?.first
                ?: CountryConfigManager.getCountryConfig()?.checkoutLocalized?.tabby?.title.orEmpty(),
            subTitle = pair?.second
                ?: CountryConfigManager.getCountryConfig()?.checkoutLocalized?.tabby?.subTitle.orEmpty(),
            icon = R.drawable.tabby_badge
        )
    }

    fun createTamaraOption(
        context: Context,
        campaigns: List<PaymentCampaign>?
    ): AvailablePaymentMode {
        val config = campaigns?.firstOrNull { it.type.equals("tamara", ignoreCase = true) }
        val campaignType = (config?.type.orEmpty()) + (config?.installments.orEmpty())
        val pair = CardTypeResolver.resolveCampaignPair(
            campaignType,
            FeatureToggleHelperImp.listOfPaymentCampaign,
            "default_tamara"
        )
        // Unlike the method above, there is no country-config fallback, so without a pair both
        // texts are empty.
        return AvailablePaymentMode(
            code = "tamara",
            title = pair?.first.orEmpty(),
            subTitle = pair?.second.orEmpty(),
            icon = R.drawable.tamara
        )
    }

    fun createValuOption(): AvailablePaymentMode {
        return AvailablePaymentMode(
            code = "BNPL_VALU",
            title = CountryConfigManager.getCountryConfig()?.checkoutLocalized?.valu?.modeTitle.orEmpty(),
            subTitle = CountryConfigManager.getCountryConfig()?.checkoutLocalized?.valu?.modeDesc.orEmpty(),
            icon = R.drawable.ic_valu_payment
        )
    }
}
