/*
 * Holds one payment option's display text, icon, card details, cash-on-delivery charges and
 * promotion state, compared by value as a data class.
 */
package app.payment.model

import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo

/**
 * Visibility, subtitle, promotion fields and BIN number are var, so they can change after
 * construction; icon holds a drawable resource ID.
 */
data class AvailablePaymentMode(
    val paymentModeType: String,
    var shouldShowOnUI: Boolean = true,
    val title: String,
    var subTitle: String? = null,
    val expiryDate: String? = null,
    val icon: Int = R.drawable.ic_add_new_card_40_40,
    var promoMessage: String? = null,
    var promoAlert: String? = null,
    var isBinPromoApplied: Boolean? = false,
    var isPromoApplicable: Boolean = true,
    var binNumber: String = "",
    val cardInfo: CardInfo? = null,
    val codCharges: String? = null,
    val paymentModeSubType: String? = null
)
