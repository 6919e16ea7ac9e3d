/*
 * Parcelable data class for a payment card. Gson fills it by serialized name, and @Parcelize
 * parcels its constructor properties. Every constructor property is nullable with a null default,
 * except isSelected, which defaults to false. Four body properties are aliases with no storage of
 * their own, so each reads and writes one constructor property. A few derived values turn the
 * nullable fields into display text and flags.
 */
package com.teldatec.features.payment.cards.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment card of the customer, as the cards API sends it and as the card forms fill it in.
 */
@Parcelize
data class CardInfo(
    @SerializedName("id") var id: String? = null,
    @SerializedName("cardHolderName") var cardHolderName: String? = null,
    @SerializedName("nickName") var nickName: String? = null,
    @SerializedName("cardNickName") var cardNickName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("cardNumber") var cardNumber: String? = null,
    @SerializedName("bin") var bin: String? = null,
    @SerializedName("lastFourDigits") var lastFourDigits: String? = null,
    @SerializedName("expiryMonth") var expiryMonth: Int? = null,
    @SerializedName("expiryYear") var expiryYear: Int? = null,
    @SerializedName("expireDate") var expireDate: String? = null,
    @SerializedName("cardType") var cardType: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("cardToken") var cardToken: String? = null,
    @SerializedName("isDefault") var isDefault: Boolean? = null,
    @SerializedName("saveAsDefaultCard") var saveAsDefaultCard: Boolean? = null,
    @SerializedName("isExpired") var isExpired: Boolean? = null,
    @SerializedName("isEditable") var isEditable: Boolean? = null,
    @SerializedName("isDeletable") var isDeletable: Boolean? = null,
    @SerializedName("isCvvRequired") var isCvvRequired: Boolean? = null,
    @SerializedName("saveCard") var saveCard: Boolean? = null,
    @SerializedName("isSaveCardEnabled") var isSaveCardEnabled: Boolean? = null,
    @SerializedName("digitsToDisplay") var digitsToDisplay: String? = null,
    @SerializedName("paymentGateWay") var paymentGateWay: String? = null,
    @SerializedName("tokenFirstPart") var tokenFirstPart: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    // Reads and writes go to cardHolderName, so both names always hold the same value.
    var holderName: String?
        get() = cardHolderName
        set(value) { cardHolderName = value }

    // Backed by nickName only. cardNickName is a separate property that this alias never touches.
    var nickname: String?
        get() = nickName
        set(value) { nickName = value }

    // Alias of lastFourDigits, which maskedNumber also reads.
    var last4Digits: String?
        get() = lastFourDigits
        set(value) { lastFourDigits = value }

    // Alias of cardNumber. It is separate from bin and digitsToDisplay, which are not derived from
    // it.
    var number: String?
        get() = cardNumber
        set(value) { cardNumber = value }

    // Both null and false read as false, so only an explicit true marks the default card.
    val defaultCard: Boolean
        get() = isDefault == true

    /** The number as the order summary shows a saved card: its last four digits after the mask. */
    val maskedNumber: String?
        get() = lastFourDigits?.let { "**** $it" }

    /** A card is saved once the card service has given it an id. */
    fun isSaved(): Boolean? = !id.isNullOrEmpty()
}
