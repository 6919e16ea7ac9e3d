package com.jalladex.carrefouruae.data.model.home.subcategories

import com.google.gson.annotations.SerializedName

class FoodAndNonFoodCategories {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("subcategories")
    var subCategories: List<SubCategories>? = null

    /**
     * The JSON key is "thumbnail"; this holds the whole Thumbnail object, not a URL string.
     */
    @SerializedName("thumbnail")
    var thumbnail: Thumbnail? = null

}
