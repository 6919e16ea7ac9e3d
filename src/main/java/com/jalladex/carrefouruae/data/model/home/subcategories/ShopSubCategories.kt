/*
 * Gson model for one category group. It holds the group's type, id, name, colour and thumbnail,
 * and its nested SubCategories entries in a mutable list that can be changed after parsing.
 */
package com.jalladex.carrefouruae.data.model.home.subcategories

import com.google.gson.annotations.SerializedName

data class ShopSubCategories(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("thumbnail")
    var thumbnail: Thumbnail? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("bgColor")
    var bgColor: String? = null,
    @SerializedName("subcategories")
    var subCategories: MutableList<SubCategories>? = null
)
