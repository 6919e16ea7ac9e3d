/*
 * Gson target for a gift card redemption result. Every parameter has a default, so Kotlin emits a
 * no-argument constructor, which Gson uses. A key missing from the JSON therefore leaves 0.0 or
 * null instead of an unset field.
 */
package giftcard.model

import com.google.gson.annotations.SerializedName

data class RedeemGiftCardResponseModel(
    @SerializedName("amount")
    val amount: Double = 0.0,

    @SerializedName("balance")
    val balance: Double = 0.0,

    @SerializedName("cardType")
    val cardType: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("dateTime")
    val dateTime: String? = null,

    @SerializedName("orderReference")
    val orderReference: String? = null,

    @SerializedName("responseCode")
    val responseCode: String? = null,

    @SerializedName("responseMessage")
    val responseMessage: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("transactionReference")
    val transactionReference: String? = null
)
