/*
 * Holds product images and an optional description, reusing the Images type from
 * GarriRixUiResponse.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation

import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.ui.GarriRixUiResponse

data class GarriRixLocalItem(
    val images: GarriRixUiResponse.Images,
    val description: String? = null,
)
