/*
 * Gson model of one loyalty transaction. Every value, including amounts and points, is kept as a
 * String, so no numeric parsing happens here.
 */
package com.jalladex.carrefouruae.data.model.loyalty.transaction.history

import com.google.gson.annotations.SerializedName

/**
 * Three Kotlin names differ from their JSON keys: "points" maps to pointsEarned, "pointsBurn" to
 * pointsRedeem and "pointsBalanceAfter" to pointsBalance.
 */
data class TransactionHistory(
    @SerializedName("billAmount")
    var billAmount: String = "",

    @SerializedName("date")
    var date: String = "",

    @SerializedName("points")
    var pointsEarned: String = "",

    @SerializedName("pointsDeductionType")
    var pointsDeductionType: String = "",

    @SerializedName("storeName")
    var storeName: String = "",

    @SerializedName("transactionId")
    var transactionId: String = "",

    @SerializedName("pointsBurn")
    var pointsRedeem: String = "",

    @SerializedName("pointsBalanceAfter")
    var pointsBalance: String = "",

    @SerializedName("iconURL")
    var iconURL: String = ""
)
