package com.jalladex.persistence.data.cms.basecms

import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.jalladex.persistence.data.product.contract.CustomTypeData
import com.google.gson.annotations.SerializedName

/**
 * A CMS category entry: a category of the categories tab with its sub-categories, or, placed
 * between them by CategoryAggregator, an ad row of a CMS component (componentId, rowData).
 */
data class CmsCategories(
        @SerializedName("id") var id: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("thumbnail") var thumbnail: CmsImage? = null,
        @SerializedName("bgColor") var bgColor: String? = null,
        @SerializedName("ctaUrl") var ctaUrl: String? = null,
        @SerializedName("linkUrl") var linkUrl: String? = null,
        @SerializedName("categoryList") var categoryList: List<CmsCategories>? = null,
        @SerializedName("subCategories") var subCategories: List<CmsCategories>? = null,
        var hasLevelThree: Boolean = false,
        var componentId: String? = null,
        var rowData: CustomTypeData? = null,
        /** The category's section type, handed to its category page. */
        @SerializedName("position") var position: String? = null
) : PersistenceBaseResponse {
    /** The ad row placed at this position, if this entry is one. */
    val adBanner: CustomTypeData?
        get() = rowData
}
