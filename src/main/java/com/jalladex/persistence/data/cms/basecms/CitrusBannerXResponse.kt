/*
 * Wraps the "data" array of a Citrus banner reply, where each entry pairs a slot ID with its
 * banners, errors and metadata.
 */
package com.jalladex.persistence.data.cms.basecms

import androidx.annotation.Keep
import com.jalladex.persistence.data.base.PersistenceBaseResponse
import com.jalladex.persistence.data.clpcomponent.feed.MetaDataItem
import com.google.gson.annotations.SerializedName

@Keep
data class CitrusBannerXResponse(
    @SerializedName("data")
    val component: List<CitrusResponseData>?
):PersistenceBaseResponse {

    /**
     * Declared inner, so each instance holds a reference to an enclosing CitrusBannerXResponse;
     * errors has no SerializedName and maps to the key "errors".
     */
    inner class CitrusResponseData(
        @SerializedName("slotId")
        val id: String,
        @SerializedName("banners")
        val banners: List<CitrusBannerX>,
        val errors: List<Any?>,
        @SerializedName("meta")
        val metaData: List<MetaDataItem?>
    )

}
