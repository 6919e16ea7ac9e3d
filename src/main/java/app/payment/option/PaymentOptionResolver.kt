/*
 * Maps a payment type code to its option builder. Matching is exact and case-sensitive, so
 * "CreditCard" or any unlisted code returns null, as does card on delivery when its toggle is off.
 */
package app.payment.option

import android.content.Context
import app.payment.model.AvailablePaymentMode
import com.jalladex.persistence.data.checkout.cart.PaymentCampaign

internal object PaymentOptionResolver {
    fun resolvePaymentOption(
        context: Context,
        paymentType: String,
        configs: List<PaymentCampaign>?
    ): AvailablePaymentMode? {
        // Only the two installment providers read configs; the other builders ignore the campaign
        // list.
        return when (paymentType) {
            "creditcard" -> CreditCardOption.createCreditCardOption(context)
            "cardondelivery" -> CardOnDeliveryOption.createCardOnDeliveryOption(context)
            "debitcard" -> DebitCardOption.createDebitCardOption(context)
            "mwstc" -> PaymentOptionFactory.createStcOption(context)
            "mobilewallet" -> MobileWalletOption.createMobileWalletOption(context)
            "cod" -> CashOnDeliveryOption.createCodOption(context)
            "tabby" -> PaymentOptionFactory.createTabbyOption(context, configs)
            "tamara" -> PaymentOptionFactory.createTamaraOption(context, configs)
            "BNPL_VALU" -> PaymentOptionFactory.createValuOption()
            else -> null
        }
    }
}
