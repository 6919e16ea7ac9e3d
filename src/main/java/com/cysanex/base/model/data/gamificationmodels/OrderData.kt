/*
 * Order summary carried under orderData, with subtotal, currency and country, plus the line items.
 */
package com.cysanex.base.model.data.gamificationmodels

import com.google.gson.annotations.SerializedName

/**
 * Subtotal is a Double, so fractional amounts carry binary floating-point rounding, and items may
 * be an empty list.
 */
data class OrderData(  @SerializedName("subtotal")
                       val subtotal: Double,  @SerializedName("currency")
                       val currency: String, @SerializedName("country")
                       val country: String,  @SerializedName("items")
                       val items: List<OrderItem>)
