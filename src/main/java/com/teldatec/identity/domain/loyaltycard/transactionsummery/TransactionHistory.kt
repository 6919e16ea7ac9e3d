package com.teldatec.identity.domain.loyaltycard.transactionsummery

import com.google.gson.annotations.SerializedName

/**
 * Amounts, points and dates stay raw strings from JSON. The Kotlin names differ from the keys
 * ("points", "pointsBurn", "pointsBalanceAfter"), so keep the SerializedName values when renaming.
 */
data class TransactionHistory(
    /**
     * Bill amount associated with a transaction
     */
    @SerializedName("billAmount")
    var billAmount: String,

    /**
     * Date on which the transaction has happened
     */
    @SerializedName("date")
    var date: String,

    /**
     * Points earned associated with a transaction.
     */
    @SerializedName("points")
    var pointsEarned: String,

    /**
     * Deduction type of the redeemed points
     */
    @SerializedName("pointsDeductionType")
    var pointsDeductionType: String,

    /**
     * Store name of the transaction
     */
    @SerializedName("storeName")
    var storeName: String,

    /**
     * Transaction Id of the transaction
     */
    @SerializedName("transactionId")
    var transactionId: String,

    /**
     * Points redeemed associated with a transaction
     */
    @SerializedName("pointsBurn")
    var pointsRedeem: String,

    /**
     * Points balance of the customer after the transaction.
     */
    @SerializedName("pointsBalanceAfter")
    var pointsBalance: String,

    /**
     * Icon url of the transaction
     */
    @SerializedName("iconURL")
    var iconURL: String
) {
    /**
     * Gson uses this no-arg constructor, so keys missing from the response leave empty strings
     * rather than null.
     */
    constructor() : this(
        billAmount = "",
        date = "",
        pointsEarned = "",
        pointsDeductionType = "",
        storeName = "",
        transactionId = "",
        pointsRedeem = "",
        pointsBalance = "",
        iconURL = ""
    )
}
