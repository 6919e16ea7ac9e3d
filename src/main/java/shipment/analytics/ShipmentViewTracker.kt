package shipment.analytics

/**
 * Analytics of the shipment tracking page.
 */
interface ShipmentViewTracker {
    /** Reports that the shipment tracking page was opened. */
    fun trackShipmentView()
}
