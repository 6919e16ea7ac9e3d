/*
 * Gson request body carrying the subtotal, an optional bin string and whether the user is new.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.google.gson.annotations.SerializedName

data class AvailableCouponsRequestModel(
  @SerializedName("subtotal") val subtotal: Double,
  @SerializedName("bin") val bin: String?,
  @SerializedName("isNewUser") val isNewUser: Boolean
)
