/*
 * Gson-mapped area record, where each field is filled from the JSON key named in its annotation.
 */
package com.jalladex.persistence.data.cityarea

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an empty Area can be built with no arguments.
 */
data class Area(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("foodDeliveryStore")
    var foodDeliveryStore: Boolean = false,
    @SerializedName("posFoodName")
    var posFoodName: String? = null,
    @SerializedName("posNonFoodName")
    var posNonFoodName: String? = null,
    @SerializedName("zoneId")
    var zoneId: String? = null
)
