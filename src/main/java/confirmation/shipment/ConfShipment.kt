/*
 * Common base for the confirmation shipment kinds, each holding one Shipment.
 */
package confirmation.shipment

import com.jalladex.persistence.data.checkout.shipment.Shipment

sealed class ConfShipment(open val shipment: Shipment)
