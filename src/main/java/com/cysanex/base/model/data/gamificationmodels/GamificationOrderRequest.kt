/*
 * Top-level request body for Gson that nests an OrderData and a UserData under fixed JSON keys.
 */
package com.cysanex.base.model.data.gamificationmodels

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null transactionId or transactionDate is left out of the JSON
 * rather than written as null.
 */
data class GamificationOrderRequest(  @SerializedName("orderData")
                                      val orderData: OrderData,  @SerializedName("additional_data")
                                      val additionalData: UserData, @SerializedName("transaction_id")
                                      val transactionId: String?,  @SerializedName("transaction_date")
                                      val transactionDate: String?)
