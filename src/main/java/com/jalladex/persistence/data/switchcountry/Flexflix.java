/*
 * Gson model holding a distributor number and two language strings, read from the keys
 * distributor, fallback_language and main_language.
 */
package com.jalladex.persistence.data.switchcountry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flexflix {
    @Expose
    @SerializedName("distributor")
    private Integer distributor;
    @Expose
    @SerializedName("fallback_language")
    private String fallbackLanguage;
    @Expose
    @SerializedName("main_language")
    private String mainLanguage;

    public Integer getDistributor() {
        return distributor;
    }

    public String getFallbackLanguage() {
        return fallbackLanguage;
    }

    public String getMainLanguage() {
        return mainLanguage;
    }

    public void setDistributor(Integer distributor) {
        this.distributor = distributor;
    }

    public void setFallbackLanguage(String fallbackLanguage) {
        this.fallbackLanguage = fallbackLanguage;
    }

    public void setMainLanguage(String mainLanguage) {
        this.mainLanguage = mainLanguage;
    }
}
