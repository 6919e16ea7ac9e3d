/*
 * Cart merge response in which isCartModified is read from the JSON key cartModified, and every
 * field, including cartData and totalUnitCount, may be null.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class MergeCartResponse(
    @SerializedName("cartData")
    val cartData: CartData?,
    @SerializedName("cartModified")
    val isCartModified: Boolean?,
    @SerializedName("totalUnitCount")
    val totalUnitCount: Int?
) : AcceptableResponse
