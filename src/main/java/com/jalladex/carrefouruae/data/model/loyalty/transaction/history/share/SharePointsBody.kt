/*
 * Request body that sends the points to transfer as a string under the JSON key
 * points_to_transfer.
 */
package com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share

import com.google.gson.annotations.SerializedName

/**
 * share loyalty points body
 */

data class SharePointsBody(
    @SerializedName("points_to_transfer")
    var transferedPoints: String
) {
    /**
     * Reads transferedPoints on first access and keeps that value, so a later reassignment of
     * transferedPoints does not change it.
     */
    val points_to_transfer: String by lazy {
        transferedPoints
    }
}
