package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 *@property UUIDS                               - Beacon UUIDs
 *@property mftgMessage                         - Beacon notification message
 *@property mftgDeeplinkUrl                     - Beacon notification deep link data
 *@property beaconScanningFrequencyMS           - Once we started listening for a beacon , time period for each scanning event in milliseconds.
 *@property maxNotificationCountInMinutes       - maximum number of a specific type of notification.
 *@property majorValue                 - Beacon major value
 *@property minorValue                 - Beacon minor value
 *
 */
class MftgBeaconConfig {

    /**
     * Null when absent; the private setter leaves deserialization as the only writer.
     */
    @JsonProperty("UUIDS")
    @SerializedName("UUIDS")
    var UUIDS: List<String>? = null
        private set

    @JsonProperty("mftgMessage")
    @SerializedName("mftgMessage")
    val mftgMessage: String = ""

    /**
     * The Kotlin name differs from the JSON key "deeplinkUrl"; keep both annotations when
     * renaming.
     */
    @JsonProperty("deeplinkUrl")
    @SerializedName("deeplinkUrl")
    val mftgDeeplinkUrl: String = "https://uat2.shop.example/store/en/page/mftg"

    /**
     * In milliseconds, so the default 10000 is a 10-second scan period.
     */
    @JsonProperty("beaconScanningFrequencyMS")
    @SerializedName("beaconScanningFrequencyMS")
    val beaconScanningFrequencyMS: Int = 10000

    @JsonProperty("maxNotificationCountInMinutes")
    @SerializedName("maxNotificationCountInMinutes")
    val maxNotificationCountInMinutes: Int = 1

    /**
     * Major and minor are held as strings, not numbers, so compare them as text.
     */
    @JsonProperty("majorValue")
    @SerializedName("majorValue")
    val majorValue: String = "1"

    @JsonProperty("minorValue")
    @SerializedName("minorValue")
    val minorValue: String = "1"
}
