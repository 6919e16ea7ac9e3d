/*
 * Read-only settings object that carries both Jackson and Gson annotations, so either library can
 * fill it.
 */
package com.jalladex.persistence.data.switchcountry;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class RichRelevanceConfig {

    @JsonProperty("apiKey")
    @SerializedName("apiKey")
    private String apiKey;

    /**
     * The two libraries read different keys here: Jackson reads "clientId" and Gson reads
     * "clientId_android".
     */
    @JsonProperty("clientId")
    @SerializedName("clientId_android")
    private String clientId;

    @JsonProperty("defaultFoodPOS")
    @SerializedName("defaultFoodPOS")
    private String defaultFoodPOS;

    /**
     * There are no setters, so these fields are set only through deserialization.
     */
    public String getApiKey() {
        return apiKey;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDefaultFoodPOS() {
        return defaultFoodPOS;
    }
}
