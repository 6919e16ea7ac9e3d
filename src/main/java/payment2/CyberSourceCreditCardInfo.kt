/*
 * Carries card details, amount and billing email, serialized by Gson under snake_case keys; only
 * the card type may be null, and every property is private.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class CyberSourceCreditCardInfo(
    @SerializedName("card_type")
    private val card_type: String?,

    @SerializedName("card_number")
    private val card_number: String,

    @SerializedName("card_expiry_date")
    private val card_expiry_date: String,

    @SerializedName("card_cvn")
    private val card_cvn: String,

    @SerializedName("amount")
    private val amount: String,

    @SerializedName("bill_to_email")
    private val bill_to_email: String
)
