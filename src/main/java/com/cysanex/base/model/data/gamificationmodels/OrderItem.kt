/*
 * One line of an order; Gson writes each property under a key equal to its own name.
 */
package com.cysanex.base.model.data.gamificationmodels

import com.google.gson.annotations.SerializedName

/**
 * Constructor defaults serve Kotlin callers, so only quantity and shipmentType must be passed, and
 * a null quantity is omitted by Gson default.
 */
data class OrderItem(  @SerializedName("sku")
                       val sku: String? = null,  @SerializedName("name")
                       val name: String? = null,  @SerializedName("quantity")
                       val quantity: Double?,  @SerializedName("unitPrice")
                       val unitPrice: Double = 0.0,  @SerializedName("media")
                       val media: String? = null,  @SerializedName("shipmentType")
                       val shipmentType: String)
