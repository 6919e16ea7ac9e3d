/*
 * Holds beacon-scanning settings that Gson or Jackson fill from identically named keys. The first
 * three properties have private setters, so outside code can read them but not assign them.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class BeaconConfig {
    @SerializedName("UUIDS")
    @JsonProperty("UUIDS")
    var UUIDS: List<String>? = null
        private set

    @SerializedName("beaconAPIKey")
    @JsonProperty("beaconAPIKey")
    var beaconAPIKey: String? = null
        private set

    @SerializedName("isBeaconSupported")
    @JsonProperty("isBeaconSupported")
    var isBeaconSupported = false
        private set

    /**
     * The no-argument constructor runs these initializers before keys are read, so a payload
     * lacking a key keeps 10000 ms here, 4 notifications and 1 resetting hour below.
     */
    @SerializedName("beaconScanningFrequencyMS")
    @JsonProperty("beaconScanningFrequencyMS")
    val beaconScanningFrequencyMS = 10000

    @SerializedName("maxNotificationCount")
    @JsonProperty("maxNotificationCount")
    val maxNotificationCount = 4

    @SerializedName("resettingHours")
    @JsonProperty("resettingHours")
    val resettingHours = 1

    @SerializedName("majorValue")
    @JsonProperty("majorValue")
    val majorValue = "1"

    @SerializedName("minorValue")
    @JsonProperty("minorValue")
    val minorValue = "1"
}
