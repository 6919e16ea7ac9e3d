/*
 * Gson-serialized search term paired with a product type string, used as one entry of the tag
 * search request's keywords list.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model

import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("productType")
    val productType: String
)
