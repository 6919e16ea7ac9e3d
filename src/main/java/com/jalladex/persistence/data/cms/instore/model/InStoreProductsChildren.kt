/*
 * Gson model for one child item of the in-store products response; it extends CmsFeed.
 */
package com.jalladex.persistence.data.cms.instore.model

import com.jalladex.persistence.data.cms.basecms.CmsFeed
import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and defaults to null, so missing JSON keys stay null; viewHolderType has
 * no SerializedName, so Gson reads it by its field name and keeps -1 when it is absent.
 */
data class InStoreProductsChildren(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("backgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("styleAttribute")
    var styleAttribute: String? = null,
    @SerializedName("subtitleText")
    var subtitleText: SubTitleText? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: String? = null,
    var viewHolderType: Int = -1
) : CmsFeed()
