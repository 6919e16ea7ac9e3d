/*
 * Gson body that pairs a transaction id with a Payload; both may be null.
 */
package app.lorletix.model

import com.google.gson.annotations.SerializedName

data class InitPaymentRequestModel(
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("payload") val payload: Payload?
)
