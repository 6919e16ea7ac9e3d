/*
 * Gson-mapped feature flags, each false unless the JSON sets it, plus a nullable article id.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for returnArticleID is returnPolicyArticleID, not the property name.
 */
data class PostOrderConfig(
        @SerializedName("isNewOrderListSupported")
        var isNewOrderListSupported: Boolean = false,
        @SerializedName("isNewReturnsSupported")
        var isNewReturnsSupported: Boolean = false,
        @SerializedName("isBuyAgainSupported")
        var isBuyAgainSupported: Boolean = false,
        @SerializedName("returnPolicyArticleID")
        var returnArticleID: Int? = null,
        @SerializedName("isNowWidgetV2Supported")
        var isNowWidgetV2Supported: Boolean = false)
