/*
 * Carries shared configuration parsed from JSON; videoTutorials and isGrowthBookEnabled have
 * explicit Gson and Jackson keys, while the other fields use each library's default property
 * naming.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class SharedConfigData(

    val countryCodePhoneNumber: List<CountryCodePhoneNumber>? = null,
    var unSupportedStreetAddressKeywords: List<String>? = null,
    @SerializedName(value = "videoTutorials")
    @JsonProperty("videoTutorials") val videoTutorials: VideoTutorialURLs? = null,
    @SerializedName(value = "isGrowthBookEnabled")
    @JsonProperty("isGrowthBookEnabled") var isGrowthBookEnabled: Boolean = false,
)
