/*
 * Holds the display and selection state of one payment option, pairing its card data with title,
 * icon, active and expired flags and an optional disclaimer text.
 */
package com.jalladex.carrefour.instore.model.payment

import android.text.Spanned

import androidx.annotation.Keep

import com.teldatec.features.payment.cards.data.model.CardInfo

@Keep
data class PaymentMethodState constructor(
    var viewType: Int = 0,
    var isSelected: Boolean = false,
    var type: String,
    var cardTitle: String,
    var icon: Int,
    var paymentTitle: String,
    var cardModel: CardInfo,
    var isActive: Boolean,
    var isExpiredCard: Boolean = false,
    var redeemSharePointDisclaimer: Spanned? = null,
    var enableSharePointOption: Boolean = true
)
