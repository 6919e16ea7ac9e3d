/*
 * Models one entry of a top navigation bar in the CMS page structure, built from JSON by Gson.
 * Each property is a mutable var, so its values can be changed after parsing. Nested lists hold
 * Components and PopUpBody entries.
 */
package com.jalladex.persistence.data.cms.pagestructure.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor that
 * Gson can use. JSON keys that are absent therefore keep their defaults: for example, a tab
 * without "isAvailable" reads as false, and a tab without "components" leaves that list null
 * rather than empty.
 */
data class TopNavigationBar(
        @SerializedName("id") var id: String? = null,
        @SerializedName("isAvailable") var isAvailable: Boolean = false,
        @SerializedName("title") var title: String? = null,
        @SerializedName("pageType") var pageType: String? = null,
        @SerializedName("pageId") var pageId: String? = null,
        @SerializedName("dealsPageId") var dealsPageId: String? = null,
        @SerializedName("pagePath") var pagePath: String? = null,
        @SerializedName("components") var components: ArrayList<Components>? = null,
        @SerializedName("popUpTitle") var popUpTitle: String? = null,
        @SerializedName("popUpButtonTitle") var popUpButtonTitle: String? = null,
        @SerializedName("mediaActive") var mediaActive: String? = null,
        @SerializedName("mediaInactive") var mediaInactive: String? = null,
        @SerializedName("documentTitleAnimation") var documentTitleAnimation: String? = null,
        @SerializedName("popUpBody") var popUpBody: ArrayList<PopUpBody>? = null,
        var isTabToggling: Boolean? = null,

        var isBusy: Boolean = false,
        var busyOfflineTitle: String? =null,
        var busyOfflineSubTitle: String? =null,
        @SerializedName("serviceType") var serviceType: String? = null,
        @SerializedName("productType") var productType: String? = null,

        var selectedColor: String?=null,
        var unSelectedColor: String?=null,
        var selectedTextColor: String?=null,
        var unSelectedTextColor: String?=null


)
