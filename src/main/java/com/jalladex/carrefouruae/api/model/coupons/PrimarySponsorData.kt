/*
 * Serializable coupon sponsor details. Only brand_name and short_name use renamed JSON keys; the
 * other fields match their property names, and missing keys keep their defaults.
 */
package com.jalladex.carrefouruae.api.model.coupons

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrimarySponsorData(
    @SerializedName("brand_name")
    val brandName: String? = null,
    val description: String = "",
    val header: String? = null,
    val id: Int = 0,
    val industry: String = "",
    val logo: String = "",
    val name: String = "",
    @SerializedName("short_name")
    val shortName: String = "",
    val status: String = ""
) : Serializable
