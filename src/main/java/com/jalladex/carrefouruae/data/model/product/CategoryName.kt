/*
 * Pairs a category text with its language string, both read by Gson from the same-named JSON keys.
 */
package com.jalladex.carrefouruae.data.model.product

import com.google.gson.annotations.SerializedName

data class CategoryName(

    @SerializedName("language")
    val language: String,
    @SerializedName("text")
    val text: String
)
