/*
 * Holds one offer's JSON fields in read-only properties bound by Gson @SerializedName keys, using
 * the same key names as MainOffer. Every property is nullable, and the data class supplies equals,
 * hashCode and copy from them.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

/**
 * Unlike MainOffer, this class has no amendableOrders or freeInstallation key and implements no
 * contract.
 */
data class Offers(
    @SerializedName("offerId")
    val offerId: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("defaultDeliveryMode")
    val defaultDeliveryMode: String?,
    @SerializedName("isFbc")
    val isFbc: Boolean?,
    @SerializedName("leadTimeToShip")
    val leadTimeToShip: Int?,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("showExtendedWarranty")
    val showExtendedWarranty: Boolean?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("warrantyMessage")
    val warrantyMessage: String?,
)
