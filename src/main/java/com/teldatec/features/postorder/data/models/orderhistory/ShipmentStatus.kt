/*
 * Holds one shipment's status, which Gson fills from the serialized field names and Parcelize
 * makes passable between Android components. The predicate methods read only statusCode and
 * compare it against the companion constants. The other fields travel with it untouched.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentStatus(
    @SerializedName("statusMessage")
    var statusMessage: LangString? = null,
    @SerializedName("statusProgress")
    var statusProgress: String? = null,
    @SerializedName("statusIcon")
    var statusIcon: String? = null,
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("amend")
    var amend: AmendStatus? = null,
) : Parcelable {
    /**
     * Each check is an exact, case-sensitive string comparison, so a null or unrecognized
     * statusCode makes every predicate return false.
     */
    fun isDispatched() = statusCode == DISPATCHED
    fun isDelivered() = statusCode == DELIVERED
    fun isCanceled() = statusCode == CANCELLED
    fun isDeliveryFailed() = statusCode == DELIVERY_FAILED

    companion object {
        const val EXPORTED = "EXPORTED"
        const val DISPATCHED = "DISPATCHED"
        const val DELIVERED = "DELIVRED"
        const val CANCELLED = "CANCELLED"
        const val DELIVERY_FAILED = "DELIVERY_FAILED"
    }
}
