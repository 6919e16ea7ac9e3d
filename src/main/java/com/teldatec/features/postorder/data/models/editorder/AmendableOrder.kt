/*
 * Gson model of one order that can still be amended, holding its IDs, delivery type and slot, and
 * products, reusing the order-history DeliveryInfo and return-order Product models.
 */
package com.teldatec.features.postorder.data.models.editorder

import com.google.gson.annotations.SerializedName
import com.teldatec.features.postorder.data.models.orderhistory.DeliveryInfo
import com.teldatec.features.postorder.data.models.returnorder.Product

data class AmendableOrder(
        @SerializedName("orderID")
        val orderID: String?,

        @SerializedName("consignmentID")
        val consignmentID: String?,

        @SerializedName("posID")
        val posID: String?,

        @SerializedName("deliveryType")
        val deliveryType: String?,

        @SerializedName("deliverySlot")
        val deliverySlot: DeliveryInfo?,

        @SerializedName("products")
        val products: List<Product>?,
)
