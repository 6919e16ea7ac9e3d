/*
 * Holds a saved-card payment body whose Gson keys mostly differ from the property names, so cvv is
 * sent as card_cvn and defaults to null.
 */
package com.jalladex.carrefouruae.data.model.payment

import com.google.gson.annotations.SerializedName

data class SavedCardCheckoutDotCom(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("bill_to_email")
    val email: String,
    @SerializedName("payment_token")
    val paymentToken: String?,
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("card_cvn")
    val cvv: String? = null
)
