/*
 * Gson model of a page-structure config; isSupported in DynamicPageStructureKt counts it as usable
 * only when pageStructureUid is neither null nor empty.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class DynamicPageStructure (
    @SerializedName("pageStructureUid") val pageStructureUid: String?,
    @SerializedName("bottomTabsRedesign") val bottomTabsRedesign: Boolean,
    @SerializedName("dalmeDexUid") val dalmeDexUUID: String?,
    @SerializedName("pageStructureThresholdInMinutes") val pageStructureThresholdInMinutes: Int?,
    @SerializedName("dalmeDexRepeatCount") val dalmeDexRepeatCount: Int?
)
