package com.jalladex.persistence.data.cms.pagestructure.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The page structure of the frame CMS: the top navigation tabs of a page, each naming the page it
 * opens.
 */
data class PageStructure(
        @SerializedName("pageStructureUid") var pageStructureUid: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("topNavigations") var topNavigations: ArrayList<TopNavigationBar> = ArrayList()
)
