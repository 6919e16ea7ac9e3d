/*
 * Gson model of the reply to an order amendment, echoing the amended fields with an isAmmended
 * flag and meta data; every field is nullable and defaults to null.
 */
package com.teldatec.features.postorder.data.models.editorder

import com.google.gson.annotations.SerializedName

data class AmendOrderResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("deliveryOption")
    val deliveryOption: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("quantity")
    val quantity: Double? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("isAmmended")
    val isAmmended: Boolean? = null,
    @SerializedName("meta")

    val meta: Meta? = null
)
