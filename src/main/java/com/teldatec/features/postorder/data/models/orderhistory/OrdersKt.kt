/*
 * Extension helpers on Orders. One wraps each order in a DataHolder. The other calls filterLists
 * on every consignment in place and returns the same instance.
 */
@file:JvmName("OrdersKt")

package com.teldatec.features.postorder.data.models.orderhistory

fun Orders.getDataHolderOrderList(): List<DataHolder<Order>>? {
    return orders?.map {
        DataHolder(it)
    }
}

fun Orders.segregateItems(): Orders {
    return apply {
        orders?.onEach { order ->
            order.consignments?.onEach { consignment ->
                consignment.filterLists()
            }
        }
    }
}
