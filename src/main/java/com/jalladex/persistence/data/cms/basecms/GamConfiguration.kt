/*
 * Holds an enabled switch and a gam_app value read by Gson, plus a mutable extraParams string map
 * and a templateId; every field is nullable, and enabled defaults to false.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class GamConfiguration(
        @SerializedName(value = "enabled")
        val enabled: Boolean? = false,
        @SerializedName(value = "gam_app")
        val gamApp: String? = null,
        var extraParams: Map<String, String>? = null,
        val templateId: String? = null
)
