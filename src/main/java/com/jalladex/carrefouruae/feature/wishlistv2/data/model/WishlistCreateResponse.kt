/*
 * Gson model of the create-list reply, which carries only the new list's id.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.google.gson.annotations.SerializedName

data class WishlistCreateResponse(
    @SerializedName("listId")
    val listId: String
)
