/*
 * Models one refund payment option offered for a return.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

data class PaymentRefundMode(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("cardInfo") val cardInfo: CardInfo? = null
) {
    fun getCardInfoOrName(): String? {
        // Falls back to name when cardInfo or its info is null, so the result is null only when
        // both are null.
        return cardInfo?.info ?: name
    }
}
