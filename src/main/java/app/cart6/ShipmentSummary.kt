/*
 * Condenses a shipment list into five fixed entries, one per shipment type. Each entry is
 * "true|delivery_fee=<fee>" when that type is present and "false|delivery_fee=0" otherwise.
 * Click-and-collect always reports a fee of 0.
 */
package app.cart6

import com.jalladex.persistence.data.checkout.shipment.Shipment

fun List<Shipment>.toShipmentSummary(): Map<String, Any> {
    val express = this.find { it.shipmentType == "EXPRESS" }
        ?.let { "true|delivery_fee=${it.shipmentDeliveryFee?.value}" } ?: "false|delivery_fee=0"
    val stdFood = this.find { it.shipmentType == "STANDARD_FOOD" }
        ?.let { "true|delivery_fee=${it.shipmentDeliveryFee?.value}" } ?: "false|delivery_fee=0"
    val stdNonFood = this.find { it.shipmentType == "STANDARD_NONFOOD" }
        ?.let { "true|delivery_fee=${it.shipmentDeliveryFee?.value}" } ?: "false|delivery_fee=0"
    // Only the first shipment of each type counts. A missing fee interpolates as "null", for
    // example "true|delivery_fee=null".
    val mkt = this.find { it.shipmentType == "MARKETPLACE" }
        ?.let { "true|delivery_fee=${it.marketPlaceDeliveryCosts?.firstOrNull()?.deliveryCost?.value}" } ?: "false|delivery_fee=0"
    val cnc = this.find { it.shipmentType == "CNC" }
        ?.let { "true|delivery_fee=0" } ?: "false|delivery_fee=0"

    return mapOf(
        "shipments_express" to express,
        "shipments_std_food" to stdFood,
        "shipments_std_nonfood" to stdNonFood,
        "shipments_mkt" to mkt,
        "shipments_cnc" to cnc
    )
}
