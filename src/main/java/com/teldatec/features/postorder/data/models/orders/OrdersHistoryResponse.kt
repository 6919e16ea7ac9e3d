/*
 * Gson model for one page of order history: the orders, the paging state in Pagination, and the
 * sort options the server offers, each null when its key is absent.
 */
package com.teldatec.features.postorder.data.models.orders

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

class OrdersHistoryResponse : IAcceptableResponse {


    @SerializedName("orders")
    var orderList: List<Order> ? = null

    @SerializedName("pagination")
    var pagination: com.teldatec.features.postorder.data.models.orders.Pagination? = null

    @SerializedName("sorts")
    var sortList: List<Sort> ? = null

}
