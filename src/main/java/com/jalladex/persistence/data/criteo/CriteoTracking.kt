/*
 * Describes one link-style tracking entry with href, rel, type and kind strings.
 */
package com.jalladex.persistence.data.criteo

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string that defaults to null.
 */
data class CriteoTracking(
    @SerializedName("href")
    var href: String? = null,
    @SerializedName("rel")
    var rel: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("kind")
    var kind: String? = null
    )
