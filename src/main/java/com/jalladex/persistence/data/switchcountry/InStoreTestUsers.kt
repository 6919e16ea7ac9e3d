package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * @property userEmail e-mails of the in-store test users
 * @property lat       latitude
 * @property long      longitude
 */
class InStoreTestUsers {

    /**
     * Null when the key is absent, which differs from an empty list.
     */
    @JsonProperty("userEmail")
    @SerializedName("userEmail")
    var userEmail: List<String>? = null
        /**
         * Private setters keep these read-only to other code; only deserialization fills them.
         */
        private set

    @JsonProperty("lat")
    @SerializedName("lat")
    var lat: Double? = null
        private set

    @JsonProperty("long")
    @SerializedName("long")
    var long: Double? = null
        private set
}
