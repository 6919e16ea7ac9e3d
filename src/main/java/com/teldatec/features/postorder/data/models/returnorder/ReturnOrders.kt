/*
 * Gson-mapped page of return orders: pagination details plus the list read from the "returns" key.
 */
package com.teldatec.features.postorder.data.models.returnorder

import com.google.gson.annotations.SerializedName

data class ReturnOrders(
    @SerializedName("pagination")
    val pagination: Pagination?,
    @SerializedName("returns")
    val returnOrders: List<ReturnOrder>?
)
