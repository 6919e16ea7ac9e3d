/*
 * Carries one optional integer read from the key inAppPopupFrequency, with the same key declared
 * for both Gson and Jackson.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class AndroidConfigData(
    @SerializedName("inAppPopupFrequency")
    @JsonProperty("inAppPopupFrequency")
    val inAppPopupFrequency: Int?
)
