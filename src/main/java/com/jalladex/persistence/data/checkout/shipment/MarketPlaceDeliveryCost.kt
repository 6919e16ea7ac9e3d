/*
 * Gson response model giving one shop's delivery cost as a CartPrice, with the shop's ID and name.
 * Implementing AcceptableResponse lets it be passed wherever that type is expected. isFbc is the
 * only nullable field.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.google.gson.annotations.SerializedName

class MarketPlaceDeliveryCost(@SerializedName("deliveryCost") val deliveryCost: CartPrice,
                              @SerializedName("shopId") val shopId: String,
                              @SerializedName("shopName") val shopName: String,
                              @SerializedName("isFbc") val isFbc: Boolean?) : AcceptableResponse
