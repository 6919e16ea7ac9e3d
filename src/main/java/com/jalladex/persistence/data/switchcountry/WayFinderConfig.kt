/*
 * Settings holder filled by Jackson or Gson under the same keys. The read-only strings start with
 * built-in values, while the other properties are nullable and start as null or at a fixed count.
 * Any key left out of the input keeps its starting value.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class WayFinderConfig {

    @JsonProperty("apiConfigKey")
    @SerializedName("apiConfigKey")
    val apiConfigKey: String = "YOUR_API_CONFIG_KEY"

    @JsonProperty("ipsDomain")
    @SerializedName("ipsDomain")
    val ipsDomain: String = "ips.oriient.me"

    @JsonProperty("productLocationImage")
    @SerializedName("productLocationImage")
    val productLocationImage: String = "https://storage.example/wayfinder/product_location_pin.png"

    @JsonProperty("footStepsAnimTime")
    @SerializedName("footStepsAnimTime")
    var footStepsAnimTime: Long ?= null

    /**
     * Nullable despite its default of 20: an explicit JSON null replaces the 20 with null, so
     * readers still need a fallback.
     */
    @JsonProperty("recentSearchCacheCount")
    @SerializedName("recentSearchCacheCount")
    var recentSearchCacheCount: Int ?= 20

    @JsonProperty("mapConfig")
    @SerializedName("mapConfig")
    var mapConfig: MapConfig ?= null

    @JsonProperty("proximityConfig")
    @SerializedName("proximityConfig")
    var proximityConfig: ProximityConfig ?= null

    @JsonProperty("selectedProductImage")
    @SerializedName("selectedProductImage")
    var selectedProductImage: String ?= null
}
