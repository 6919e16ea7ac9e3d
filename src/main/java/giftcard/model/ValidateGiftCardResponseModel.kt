/*
 * Gson target for a gift card check; the defaults give a no-argument constructor, so missing keys
 * leave balance 0.0, isoBalance 0 and the strings null.
 */
package giftcard.model

import com.google.gson.annotations.SerializedName

data class ValidateGiftCardResponseModel(
    @SerializedName("balance")
    val balance: Double = 0.0,

    @SerializedName("isoBalance")
    val isoBalance: Int = 0,

    @SerializedName("responseCode")
    val responseCode: String? = null,

    @SerializedName("responseMessage")
    val responseMessage: String? = null,

    @SerializedName("status")
    val status: String? = null
)
