/*
 * Gson model of one list as returned by the API, the input that WishlistApiMapper turns into
 * summary and detail models.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.google.gson.annotations.SerializedName

/**
 * listName and isDefault are var, so they can change after parsing, while listId and the products
 * list reference stay fixed.
 */
data class WishlistApiResponseBody(
    @SerializedName("listId")
    val listId: String,
    @SerializedName("listName")
    var listName: String,
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @SerializedName("products")
    val products: MutableList<WishlistProduct>
)
