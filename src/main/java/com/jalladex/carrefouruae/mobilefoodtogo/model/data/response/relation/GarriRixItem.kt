/*
 * Pairs a barcode with an optional product and its UI state.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation

import app.ftg.cart.FtgUiState
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.GarriRixUiResponse

/**
 * By default an item is of type DEALS, with quantity 0, an error state and no product;
 * componentType and quantity are mutable.
 */
data class GarriRixItem(
    val barcode: String,
    var componentType: String = "DEALS",
    var quantity: Int = 0,
    val state: FtgUiState = FtgUiState.error(),
    val product: GarriRixUiResponse? = null,
)
