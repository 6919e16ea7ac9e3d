/*
 * Holds a link's href, kind and rel as Gson maps them from JSON, each null by default.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class Tracking(
    @SerializedName(value = "href") val href: String? = null,
    @SerializedName(value = "kind") val kind: String? = null,
    @SerializedName(value = "rel") val rel: String? = null
)
