package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.google.gson.annotations.SerializedName

/**
 * A class representing figure cost of a MarketPlace delivery and payment
 */
class MarketPlaceCost(
        @SerializedName("deliveryCost")
        val deliveryCost: CartPrice,
        @SerializedName("paymentCost")
        val paymentCost: CartPrice,
        /**
         * Shop id
         */
        @SerializedName("shopId")
        val shopId: String,
        /**
         * Name of the seller
         */
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("isFbc")
        val isFbc: Boolean?
) : AcceptableResponse
