/*
 * Wraps a configuration response: a numeric timestamp, a list of unsupported feature names, and
 * nested shared and per-country configuration objects.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

class ConfigurationTimeStampData {
    @SerializedName("timestamp")
    var timeStamp: Int? = null

    @SerializedName("unsupportedFeatures")
    var unSupportedFeatures: List<String>? = null

    /**
     * Private setters here and below leave these two objects assignable only through Gson's
     * reflection.
     */
    @SerializedName("sharedConfig")
    var sharedConfigData : SharedConfigData? = null
        private set

    @SerializedName("configuration")
    var configuration: CountryConfigData? = null
        private set

}
