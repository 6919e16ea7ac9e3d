package com.jalladex.persistence.data.cms.pagestructure.model

import com.google.gson.annotations.SerializedName

/**
 * A page's structure from the CMS. (Smallest piece the database needs; the CMS part completes it.)
 */
data class PageStructure(
    @SerializedName("pageStructureUid") var pageStructureUid: String? = null
)
