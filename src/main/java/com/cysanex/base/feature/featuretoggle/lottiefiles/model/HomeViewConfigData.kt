/*
 * Gson-mapped holder for the "offline_hours" and "busy_hours" strings, each of which stays null
 * when its key is missing.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class HomeViewConfigData(
    @SerializedName("offline_hours") var offlineHours: String? = null,
    @SerializedName("busy_hours") var busyHours: String? = null,
)
