/*
 * Gson model that wraps one image URL under the JSON key "url".
 */
package com.jalladex.carrefouruae.data.model.home.subcategories

import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("url")
    var url: String
)
