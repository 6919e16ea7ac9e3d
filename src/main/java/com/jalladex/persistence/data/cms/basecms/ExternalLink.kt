/*
 * Holds a link and an enabled switch, read by Gson from JSON; the constructor defaults leave it
 * disabled with no link.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class ExternalLink(
        @SerializedName("enabled")
        val enabled: Boolean = false,
        @SerializedName("link")
        val link: String? = null
)
