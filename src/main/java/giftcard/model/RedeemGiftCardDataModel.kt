/*
 * Gson body holding a card number and PIN; both fields are private, so other Kotlin code cannot
 * read them back.
 */
package giftcard.model

import com.google.gson.annotations.SerializedName

data class RedeemGiftCardDataModel(
    @SerializedName("cardNumber")
    private val cardNumber: String,

    @SerializedName("pin")
    private val pin: String
)
