/*
 * Maps adUnitId, optional position and templateId under identical Jackson and Gson keys.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

public data class GamClp(
        @JsonProperty("adUnitId")
        @SerializedName("adUnitId")
        public val adUnitId: String,
        @JsonProperty("position")
        @SerializedName("position")
        public val position: Int?,
        @JsonProperty("templateId")
        @SerializedName("templateId")
        public val templateId: String?
) {
    /**
     * Being outside the constructor, it is left out of equals, hashCode, copy and toString.
     */
    public var extraParams: Map<String, String>? = null
}
