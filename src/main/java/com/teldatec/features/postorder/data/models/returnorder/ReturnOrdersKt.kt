/*
 * Wraps each parsed return order in a DataHolder, and returns null when the list itself is null.
 */
@file:JvmName("ReturnOrdersKt")

package com.teldatec.features.postorder.data.models.returnorder

import com.teldatec.features.postorder.data.models.orderhistory.DataHolder

fun ReturnOrders.getDataHolderReturnOrderList(): List<DataHolder<ReturnOrder>>? {
    return returnOrders?.map { DataHolder<ReturnOrder>(it) }
}
