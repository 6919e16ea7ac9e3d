/*
 * Wraps a single mutable value of any type.
 */
package com.teldatec.features.postorder.data.models.orderhistory

data class DataHolder<T>(
    var data: T)
