/*
 * Describes one offer for a cart product as read from JSON by Gson, with the shop, price, delivery
 * window in days, quantity and state.
 */
package com.jalladex.persistence.data.checkout.product

import com.jalladex.persistence.data.checkout.product.price.CartProductPrice
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, the JVM class also gets a no-argument constructor, so
 * Gson can create it and fields absent from the JSON keep these null or zero defaults.
 */
data class CartProductMainOffer(
    @SerializedName("shopName") var mShopName: String? = null,
    @SerializedName("price") var mPrice: CartProductPrice? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("defaultDeliveryMode") var defaultDeliveryMode: String? = null,
    @SerializedName("maxDeliveryDay") var maxDeliveryDay: Int = 0,
    @SerializedName("minDeliveryDay") var minDeliveryDay: Int = 0,
    @SerializedName("productCode") var productCode: String? = null,
    @SerializedName("quantity") var quantity: Int = 0,
    @SerializedName("shopCode") var shopCode: String? = null,
    @SerializedName("shopGrade") var shopGrade: Double? = null,
    @SerializedName("state") var state: String? = null
)
