package com.jalladex.persistence.data.cms.pagestructure.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a top navigation tab's components: a value-proposition line or a divider
 * (type "DIVIDER"), and the address bar's title and icon.
 */
data class Components(
        @SerializedName("type") var type: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("subTitle") var subTitle: String? = null,
        @SerializedName("media") var media: String? = null
)
