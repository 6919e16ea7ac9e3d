/*
 * Nested status for an Item, with a category, subCategory and description, each nullable when Gson
 * finds no matching key.
 */
package com.teldatec.features.postorder.data.models.multiReturns

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("category")
    val category: String?,
    @SerializedName("subCategory")
    val subCategory: String?,
    @SerializedName("description")
    val description: String?
)
