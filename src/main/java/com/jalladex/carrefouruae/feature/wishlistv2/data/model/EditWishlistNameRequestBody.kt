/*
 * Gson request payload pairing an existing list id with the new name to give it.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.google.gson.annotations.SerializedName

data class EditWishlistNameRequestBody(
    @SerializedName("listId")
    val listId: String,
    @SerializedName("listName")
    val listName: String
)
