/*
 * Response model whose JSON data array becomes couponCategories, a list that can be null.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class AvailableCouponsResponseModel(@SerializedName("data") val couponCategories: List<CouponCategory>?) : AcceptableResponse
