/*
 * Gson model of a journey toggle: a required newJourney flag, nullable page-version strings for
 * the shop-all and shop-now tabs, and a nullable key.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class CarrefourNowJourney(
    @SerializedName("new_journey")
    val newJourney: Boolean,
    @SerializedName("shop_all_tab_page_version")
    val shopAllTabsPageVersion: String?,
    @SerializedName("shop_now_tab_page_version")
    val shopNowTabsPageVersion: String?,
    @SerializedName("abTastyKey")
    val abTastyKey: String?
)
