/*
 * Card details read from keyed JSON, plus a derived display label.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

data class CardInfo(
    @SerializedName("cardType")
    val cardType: String? = null,

    @SerializedName("cardNumber")
    val cardNumber: String? = null,
) {

    // Card type followed by at most the last 8 characters of the card number
    val info: String?
        get() {
            if (cardType != null && cardNumber != null) {
                var numberEnd = cardNumber
                // A 16-character number keeps only its last 8 characters. A number of 8 or fewer
                // characters is kept whole.
                if (cardNumber.length > 8)
                    numberEnd = cardNumber.substring(
                        cardNumber.length - 8,
                        cardNumber.length
                    )
                return String.format("%s %s", cardType, numberEnd)
            }
            // Null when either the card type or the number is missing.
            return null
        }

}
