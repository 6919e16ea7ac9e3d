/*
 * Gson request payload naming the single list to delete by its id.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.google.gson.annotations.SerializedName

data class DeleteWishlistRequestBody(
    @SerializedName("listId")
    val listId: String
)
