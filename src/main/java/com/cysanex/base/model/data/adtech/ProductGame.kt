/*
 * Describes one game product by name, image and SKU, each defaulting to null when absent.
 */
package com.cysanex.base.model.data.adtech

import com.google.gson.annotations.SerializedName

data class ProductGame(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("sku")
    val sku: String? = null
)
