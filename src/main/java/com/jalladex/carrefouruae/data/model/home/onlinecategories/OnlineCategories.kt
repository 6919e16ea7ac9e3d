/*
 * Holds the top-level category list from the JSON "children" key, which defaults to null.
 */
package com.jalladex.carrefouruae.data.model.home.onlinecategories

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class OnlineCategories(
    @SerializedName("children")
    val children: List<OnlineCategory>? = null
) : AcceptableResponse
