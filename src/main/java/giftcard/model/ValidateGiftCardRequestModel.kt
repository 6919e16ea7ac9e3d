/*
 * Gson body pairing a card number with an order reference; only currency may be null.
 */
package giftcard.model

import com.google.gson.annotations.SerializedName

data class ValidateGiftCardRequestModel(
    @SerializedName("cardNumber")
    private val cardNumber: String,

    @SerializedName("orderReference")
    private val orderReference: String,

    @SerializedName("currency")
    private val currency: String?
)
