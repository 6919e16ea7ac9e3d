/*
 * Builds the card-on-delivery payment entry only when the card_on_delivery feature toggle is
 * supported. Otherwise it returns null, which PaymentOptionListBuilder.createOptions removes
 * through mapNotNull, so the option does not appear in the list.
 */
package app.payment.option

import android.content.Context
import app.impression.getLocalizedString
import app.payment.model.AvailablePaymentMode
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

internal object CardOnDeliveryOption {
    fun createCardOnDeliveryOption(context: Context): AvailablePaymentMode? {
        return if (FeatureToggleHelperImp.isFeatureSupported("card_on_delivery")) {
            AvailablePaymentMode(
                code = "cardondelivery",
                title = getLocalizedString(context, com.teldatec.features.payment.R.string.payment_card_on_delivery),
                subTitle = getLocalizedString(context, com.teldatec.features.payment.R.string.payment_card_on_delivery_sub_title),
                icon = com.teldatec.features.payment.R.drawable.ic_card_on_delivery_40_40
            )
        } else null
    }
}
