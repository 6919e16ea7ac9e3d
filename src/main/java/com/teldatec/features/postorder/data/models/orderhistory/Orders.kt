/*
 * Gson model for a page of order history: the orders plus their Pagination, each null when absent
 * from the JSON.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import com.google.gson.annotations.SerializedName

data class Orders(
    @SerializedName("orders")
    var orders: List<Order>? = null,
    @SerializedName("pagination")
    var pagination: Pagination? = null
)
