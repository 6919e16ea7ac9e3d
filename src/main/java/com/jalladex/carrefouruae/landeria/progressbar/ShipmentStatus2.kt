/*
 * Holds the exact status strings that ShipmentStatusProgressBar compares, case-sensitively, to
 * pick its tint and decide whether to fill the bar.
 */
package com.jalladex.carrefouruae.landeria.progressbar

sealed class ShipmentStatus2(val name: String) {
    object CancelledStatus : ShipmentStatus2(name = "CANCELLED")
    object DeliveryFailedStatus : ShipmentStatus2(name = "DELIVERY_FAILED")
    object DeliveredStatus : ShipmentStatus2(name = "DELIVRED")

    object SuccessStatus : ShipmentStatus2(name = "success")
    object ErrorStatus : ShipmentStatus2(name = "error")
}
