/*
 * One cancelled_shipments row, keyed by shipmentId, with an optional cancelledOn text.
 */
package com.jalladex.persistence.data.postorder

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cancelled_shipments")
data class CancelledShipmentEntity(
    @PrimaryKey
    val shipmentId: String,
    var cancelledOn: String? = null
) {
}
