/*
 * One gamification entry: a url and the products shown in the game, both optional.
 */
package com.cysanex.base.model.data.adtech

import com.google.gson.annotations.SerializedName

data class GameCode(
    @SerializedName("products")
    val products: List<ProductGame>? = listOf(),

    @SerializedName("url")
    val url: String? = null
)
