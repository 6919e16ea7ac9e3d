/*
 * Gson maps a JSON object's listId and products fields into a wishlist id and a mutable product
 * list.
 */
package com.jalladex.carrefouruae.data.model.wishlistv2

import com.google.gson.annotations.SerializedName

data class WishlistDetail(
    @SerializedName("listId") val wishlistId: String,
    @SerializedName("products") val products: MutableList<WishlistProduct>,
)
