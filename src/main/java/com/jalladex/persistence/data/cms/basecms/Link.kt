/*
 * Holds one link object read or written by Gson; each field is nullable with a null default, so
 * missing JSON keys stay null.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("href")
    var href: String? = null,
    @SerializedName("kind")
    var kind: String? = null,
    @SerializedName("rel")
    var rel: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("properties")
    var properties: CmsProperties? = null
)
