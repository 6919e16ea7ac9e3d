/*
 * Gson body for paying with a stored card: the card id and CVV.
 */
package app.lorletix.model

import com.google.gson.annotations.SerializedName

data class InitPaymentSavedCCRequest(
    @SerializedName("cardId") val cardId: String?,
    @SerializedName("cvv") val cvv: String?,
)
