/*
 * Gson-mapped error body with optional reason and errorCode fields, each null when absent.
 */
package com.jalladex.persistence.data.base

import com.google.gson.annotations.SerializedName

data class ErrorResponse(@SerializedName("reason") val reason: String? = null, @SerializedName("errorCode") val errorCode: String? = null)
