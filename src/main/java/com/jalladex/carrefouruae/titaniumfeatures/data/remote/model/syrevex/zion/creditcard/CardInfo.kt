/*
 * Holds one saved payment card as the card-list endpoint returns it, with each JSON key bound
 * through Gson's SerializedName. Every field is nullable and defaults to null, so code that reads
 * it, such as the mapper, must supply its own fallbacks.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard

import com.google.gson.annotations.SerializedName

data class CardInfo(
    @SerializedName("accountHolderName") val accountHolderName: String? = null,
    @SerializedName("bin") val bin: String? = null,
    @SerializedName("cardNickName") val cardNickName: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("expiryMonth") val expiryMonth: Int? = null,
    @SerializedName("expiryYear") val expiryYear: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("isCVVRequired") val isCVVRequired: Boolean? = null,
    @SerializedName("isDefault") val isDefault: Boolean? = null,
    @SerializedName("lastFourDigits") val lastFourDigits: String? = null,
    @SerializedName("paymentGateway") val paymentGateway: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("isExpired") val isExpired:Boolean? = null
)
