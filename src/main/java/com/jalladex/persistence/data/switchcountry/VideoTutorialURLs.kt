/*
 * Holds optional tutorial video and coach-mark URLs, mapping snake_case JSON keys to camelCase
 * properties for both Gson and Jackson.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips keys that have no matching property instead of failing. The properties are
 * read-only and start as null, so only reflective deserialization fills them, and any key missing
 * from the input leaves its property null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class VideoTutorialURLs {
    @SerializedName("easypaisa_tutorial")
    @JsonProperty("easypaisa_tutorial")
    val easypaisaTutorial: String? = null

    @SerializedName("express_order_coachmark_ar")
    @JsonProperty("express_order_coachmark_ar")
    val expressOrderCoachMarkAr: String? = null

    @SerializedName("express_order_coachmark_en")
    @JsonProperty("express_order_coachmark_en")
    val expressOrderCoachMarkEn: String? = null

    @SerializedName("express_order_coachmark_geo")
    @JsonProperty("express_order_coachmark_geo")
    val expressOrderCoachMarkGeo: String? = null

    @SerializedName("navigation_coachmark_ar")
    @JsonProperty("navigation_coachmark_ar")
    val navigationCoachMarkAr: String? = null

    @SerializedName("navigation_coachmark_en")
    @JsonProperty("navigation_coachmark_en")
    val navigationCoachMarkEn: String? = null
}
