/*
 * Summarizes a placed order, renaming JSON keys `code`, `statusDisplay`, `placed` and `total` to
 * clearer Kotlin property names, with dates kept as strings.
 */
package com.teldatec.features.postorder.data.models.orders

import com.jalladex.persistence.data.checkout.price.CartPrice
import com.google.gson.annotations.SerializedName

data class Order(
        @field:SerializedName("code")
        var orderNumber: String,

        @field:SerializedName("status")
        var status: String,

        @field:SerializedName("statusDisplay")
        var formattedStatus: String,

        @field:SerializedName("placed")
        var placedDate: String,

        @field:SerializedName("total")
        var totalPrice: CartPrice
)
