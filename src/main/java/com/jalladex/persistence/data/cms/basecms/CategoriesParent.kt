/*
 * Holds one category from a CMS JSON payload as Gson reads it, with an image and a list of child
 * entries, and can be passed wherever a PersistenceBaseResponse is expected.
 */
package com.jalladex.persistence.data.cms.basecms

import androidx.annotation.Keep
import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CategoriesParent(
    @SerializedName("id") var id : String? = null,
    @SerializedName("linkUrl") var linkUrl : String? = null,
    @SerializedName("ctaUrl") var ctaUrl : String? = null,
    @SerializedName("bgColor") var bgColor : String? = null,
    @SerializedName("name") var name : String? = null,
    @SerializedName("mediaMobile") var mediaMobile :CmsImage? = null,
    @SerializedName("subcategories") var subCategories :List<CmsChildren>? = null,

    ):PersistenceBaseResponse {
}
