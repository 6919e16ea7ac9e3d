package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 *arrivalNotificationDistanceInMeters - distance in meters between the user's current location
 *                                   and their destination within which the user is eligible
 *                                   to receive an arrival notification.
 *androidUserLocationFoundRouteLineWidthMeters - draw lineWidth on map
 *androidUserLocationFoundRouteStrokeWidthMeters - draw strokeWidth on map
 *colorOfRouteLayer - color code as a String value for route
 *colorOfUserLayer - color code as a String value for user
 */
class MapConfig {
    /**
     * The class has a no-argument constructor, so keys missing from the JSON keep these defaults.
     */
    @JsonProperty("arrivalNotificationDistanceInMeters")
    @SerializedName("arrivalNotificationDistanceInMeters")
    val arrivalNotificationDistanceInMeters: Float = 2.0f

    @JsonProperty("androidUserLocationFoundRouteLineWidthMeters")
    @SerializedName("androidUserLocationFoundRouteLineWidthMeters")
    val androidUserLocationFoundRouteLineWidthMeters: Int = 28

    @JsonProperty("androidUserLocationFoundRouteStrokeWidthMeters")
    @SerializedName("androidUserLocationFoundRouteStrokeWidthMeters")
    val androidUserLocationFoundRouteStrokeWidthMeters: Int = 2

    /**
     * Colors are hex strings without a leading '#'; route and user layers share the same default.
     */
    @JsonProperty("colorOfRouteLayer")
    @SerializedName("colorOfRouteLayer")
    val colorOfRouteLayer: String = "0E5AA7"

    @JsonProperty("colorOfUserLayer")
    @SerializedName("colorOfUserLayer")
    val colorOfUserLayer: String = "0E5AA7"
}
