package com.jalladex.persistence.data.cms.pagestructure.model

import com.google.gson.annotations.SerializedName

/**
 * One row of a top navigation tab's pop-up.
 */
data class PopUpBody(
        @SerializedName("title") var title: String? = null,
        @SerializedName("subTitle") var subTitle: String? = null,
        @SerializedName("media") var media: String? = null
)
