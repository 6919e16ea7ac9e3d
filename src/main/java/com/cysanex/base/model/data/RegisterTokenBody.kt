/*
 * Holds a token plus user, device, app and locale details; oldToken, deviceModel and
 * devicePlatform default to empty strings, so callers may omit them.
 */
package com.cysanex.base.model.data

import androidx.annotation.Keep

@Keep
data class RegisterTokenBody(
    val token: String,
    val oldToken: String = "",
    val userId: String,
    val deviceId: String,
    val appId: String,
    val appVersion: String,
    val countryIsocode: String,
    val languageIsocode: String,
    val deviceModel: String = "",
    val devicePlatform: String = ""
)
