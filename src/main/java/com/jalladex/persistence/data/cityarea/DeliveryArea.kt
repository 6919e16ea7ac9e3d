/*
 * Gson-mapped delivery area with ISO codes, a country ISO, a name and its areas. Each
 * @SerializedName fixes the JSON key, so renaming a property keeps the key.
 */
package com.jalladex.persistence.data.cityarea

import com.google.gson.annotations.SerializedName

data class DeliveryArea(
    @SerializedName("isocode")
    var isocode: String? = null,
    @SerializedName("isocodeShort")
    var isocodeShort: String? = null,
    @SerializedName("countryIso")
    var countryIso: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("areas")
    var areas: List<Area>? = null
)
