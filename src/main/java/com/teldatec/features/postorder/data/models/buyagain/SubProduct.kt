/*
 * Holds one product entry from a JSON response, which Gson maps field by field through the
 * SerializedName keys; each key matches its property name. Every property is nullable, so a key
 * missing from the payload leaves its property null and readers must handle that case. Nested
 * prices, stock and offers arrive as their own model types.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances with equal fields compare equal, and copy can replace a single
 * field. Renaming a property keeps parsing working only while its SerializedName key stays
 * unchanged.
 */
data class SubProduct(
    @SerializedName("id") val id: String?,
    @SerializedName("brandName") val brandName: String?,
    @SerializedName("brandLogo") val brandLogo: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("isExpressProduct") val isExpressProduct: Boolean?,
    @SerializedName("isSubscribed") val isSubscribed: Boolean?,
    @SerializedName("isMarketplaceProduct") val isMarketplaceProduct: Boolean?,
    @SerializedName("maxToOrder") val maxToOrder: Int?,
    @SerializedName("minToOrder") val minToOrder: Int?,
    @SerializedName("measure") val measure: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("onlineName") val onlineName: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("isSubstituted") val isSubstituted: Boolean?,
    @SerializedName("isSoldByWeight") val isSoldByWeight: Boolean?,
    @SerializedName("availableForPickup") val availableForPickup: Boolean?,
    @SerializedName("cashbackStickerVisible") val cashbackStickerVisible: Boolean?,
    @SerializedName("preorder") val preorder: Boolean?,
    @SerializedName("url") val url: String?,
    @SerializedName("price") val price: Price?,
    @SerializedName("stock") val stock: Stock?,
    @SerializedName("weightIncrement") val weightIncrement: Int?,
    @SerializedName("mainOffer") val mainOffer: MainOffer?,
    @SerializedName("offers") val offers: List<Offers>?,
    @SerializedName("serviceProducts") val serviceProducts: List<String>?,
    @SerializedName("totalPrice") val totalPrice: Price?,
    @SerializedName("isSubscriptionProduct") val isSubscriptionProduct: Boolean?,
    @SerializedName("subscriptionPrice") val subscriptionPrice: SubscriptionPrice?
)
