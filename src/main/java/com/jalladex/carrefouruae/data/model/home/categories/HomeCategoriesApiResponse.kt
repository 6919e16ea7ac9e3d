/*
 * Gson maps the deals, bulkCategory, foodCategories, nonFoodCategories and errors JSON keys onto
 * nullable fields that default to null, so a response lacking any key still deserializes.
 */
package com.jalladex.carrefouruae.data.model.home.categories

import com.jalladex.carrefouruae.data.model.home.subcategories.FoodAndNonFoodCategories
import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class HomeCategoriesApiResponse(
        @SerializedName("deals")
        val deals: FoodAndNonFoodCategories?= null,

        @SerializedName("bulkCategory")
        val bulkCategory: FoodAndNonFoodCategories?= null,

        @SerializedName("foodCategories")
        val foodCategories: FoodAndNonFoodCategories?= null,

        @SerializedName("nonFoodCategories")
        val nonFoodCategories: FoodAndNonFoodCategories?= null,

        @SerializedName("errors")
        val errors: List<Error>? = null

) : AcceptableResponse
