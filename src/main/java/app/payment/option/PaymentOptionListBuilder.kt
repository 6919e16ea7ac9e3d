/*
 * Turns payment type codes and saved cards into display entries. Type codes go through
 * PaymentOptionResolver, and null results are dropped. Both lists then drop entries whose icon is
 * not positive, keeping input order and duplicates.
 */
package app.payment.option

import android.content.Context
import app.impression.getLocalizedString
import app.payment.model.AvailablePaymentMode
import com.jalladex.persistence.data.checkout.cart.PaymentCampaign
import com.cysanex.base.R
import com.teldatec.features.payment.cards.data.model.CardInfo

internal object PaymentOptionListBuilder {
    private fun resolveCardIcon(cardType: String?): Int {
        // The brand checks run in a fixed order. Any card type that none of them accepts yields 0,
        // so createSavedCardOptions drops that card.
        return when {
            CardTypeResolver.isVisa(cardType) -> R.drawable.ic_visa_blue_no_bg
            CardTypeResolver.isMaster(cardType) -> com.teldatec.features.payment.R.drawable.ic_master_40_40
            CardTypeResolver.isAmex(cardType) -> R.drawable.ic_amex_24x24
            else -> 0
        }
    }

    fun createOptions(
        context: Context,
        paymentTypes: List<String>,
        configs: List<PaymentCampaign>?
    ): List<AvailablePaymentMode> {
        // mapNotNull removes unknown codes and toggled-off options before the icon filter removes,
        // for example, an unmatched wallet.
        return paymentTypes
            .mapNotNull { paymentType ->
                createOption(context = context, paymentType = paymentType, configs = configs)
            }
            .filter { it.icon > 0 }
    }

    fun createSavedCardOptions(
        context: Context,
        cards: List<CardInfo>
    ): List<AvailablePaymentMode> {
        return cards
            .map { cardInfo -> createSavedCardOption(context, cardInfo) }
            .filter { it.icon > 0 }
    }

    fun createOption(
        context: Context,
        paymentType: String,
        configs: List<PaymentCampaign>?
    ): AvailablePaymentMode? {
        return PaymentOptionResolver.resolvePaymentOption(context, paymentType, configs)
    }

    fun createSavedCardOption(context: Context, cardInfo: CardInfo): AvailablePaymentMode {
        // The full CardInfo is kept in extras next to the display fields, and the expiry text is
        // built from its month and year.
        return AvailablePaymentMode(
            code = "savedcreditcard",
            title = getLocalizedString(context, com.teldatec.features.payment.R.string.saved_card),
            desc = CardExpiryUtils.formatExpiry(cardInfo.expiryMonth, cardInfo.expiryYear),
            icon = resolveCardIcon(cardInfo.cardType),
            extras = cardInfo
        )
    }
}
