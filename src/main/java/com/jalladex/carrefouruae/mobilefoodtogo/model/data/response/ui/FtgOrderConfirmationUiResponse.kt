/*
 * Holds an order confirmation result for display.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui

/**
 * Only amountBurned is var, so it can change after construction.
 */
data class FtgOrderConfirmationUiResponse(
    val earnPoints: Double,
    val forceScan: Boolean,
    val status: String,
    val updateDate: String,
    var amountBurned: Double,
    val orderTransactionId: String,
)
