/*
 * Gson body for starting a payment with a newly entered card: holder name, number, expiry month
 * and year, CVV, card type and optional SaveCard options.
 */
package app.lorletix.model

import com.google.gson.annotations.SerializedName

data class InitPaymentNewCCRequest(
    @SerializedName("cardHolderName") val cardHolderName: String?,
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("expiryMonth") val expiryMonth: String?,
    @SerializedName("expiryYear") val expiryYear: String?,
    @SerializedName("cvv") val cvv: String?,
    @SerializedName("cardType") val cardType: String?,
    @SerializedName("saveCard") val saveCard: SaveCard?,
)
