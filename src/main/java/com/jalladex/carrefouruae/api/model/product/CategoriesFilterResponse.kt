/*
 * Maps one category facet from JSON with Gson, renaming the _id and snake_case keys; names arrive
 * as a list of CategoryName, and children are kept in subCategories.
 */
package com.jalladex.carrefouruae.api.model.product

import com.jalladex.carrefouruae.data.model.product.CategoryName
import com.google.gson.annotations.SerializedName

data class CategoriesFilterResponse(
    @SerializedName("has_children")
    val hasChildren: Boolean,
    @SerializedName("_id")
    val id: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("name")
    val name: List<CategoryName>,
    @SerializedName("sub_categories")
    val subCategories: List<SubcategoriesFilterResponse>
)
