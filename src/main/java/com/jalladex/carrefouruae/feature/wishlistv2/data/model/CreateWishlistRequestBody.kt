/*
 * Gson request payload for creating a list: its name, whether it becomes the default list (sent as
 * defaultList), and any starting products.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.google.gson.annotations.SerializedName

data class CreateWishlistRequestBody(
    @SerializedName("listName")
    val listName: String,
    @SerializedName("defaultList")
    val isDefault: Boolean,
    @SerializedName("products")
    val products: MutableList<WishlistProduct> = mutableListOf(),
)
