/*
 * Notification settings mapped by Jackson or Gson under matching keys.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class ProximityConfig {

    @JsonProperty("isNotificationEnabled")
    @SerializedName("isNotificationEnabled")
    var isNotificationEnabled : Boolean = false
        /**
         * Read-only outside this class; stays false unless parsed JSON sets it.
         */
        private set

    /**
     * Defaults to 2.
     */
    @JsonProperty("notificationIntervalInMinuteForEachTrigger")
    @SerializedName("notificationIntervalInMinuteForEachTrigger")
    val notificationIntervalInMinuteForEachTrigger : Int = 2
}
