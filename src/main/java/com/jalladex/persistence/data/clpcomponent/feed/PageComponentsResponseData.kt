/*
 * Gson model of a page with its components, errors and metadata; errors is matched by its field
 * name, and fields typed non-null can still hold null if absent from the JSON.
 */
package com.jalladex.persistence.data.clpcomponent.feed

import androidx.annotation.Keep
import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.google.gson.annotations.SerializedName

@Keep
data class PageComponentsResponseData(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName(value = "page_components") val components: List<PageComponent>,
    val errors: List<Any>,
    @SerializedName("meta_data") val metaData: List<MetaDataItem>
) : PersistenceBaseResponse
