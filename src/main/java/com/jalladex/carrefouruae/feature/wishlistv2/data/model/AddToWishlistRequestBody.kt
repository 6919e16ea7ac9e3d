/*
 * Gson request payload that names a target list by its id and carries the products to add to it.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.google.gson.annotations.SerializedName

data class AddToWishlistRequestBody(
    @SerializedName("listId")
    val listId: String,
    @SerializedName("products")
    val products: MutableList<WishlistProduct> = mutableListOf(),
)
