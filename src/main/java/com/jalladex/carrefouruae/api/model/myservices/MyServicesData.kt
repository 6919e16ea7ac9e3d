/*
 * One service entry, holding its URL and type from JSON.
 */
package com.jalladex.carrefouruae.api.model.myservices

import com.google.gson.annotations.SerializedName

data class MyServicesData(
        @SerializedName("url") val url: String,
        @SerializedName("type") val type: String)
