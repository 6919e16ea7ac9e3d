/*
 * Gson reply of a payment status check with code and message; an unrecognised status name decodes
 * to null.
 */
package app.lorletix.model

import com.google.gson.annotations.SerializedName

data class CheckStatusResponseModel(
    @SerializedName("status") var status: PaymentStatus?,
    @SerializedName("code") var code: String?,
    @SerializedName("message") var message: String?
)
