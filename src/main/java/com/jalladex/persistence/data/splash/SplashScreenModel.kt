/*
 * Holds a splash-screen record that Gson fills from snake_case keys such as media_video; every
 * field is nullable and defaults to null, so absent keys stay null.
 */
package com.jalladex.persistence.data.splash

import com.google.gson.annotations.SerializedName

data class SplashScreenModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("media_video")
    val media_video: String? = null,
    @SerializedName("created_at")
    val created_at: String? = null,
    @SerializedName("updated_at")
    val updated_at: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null
)
