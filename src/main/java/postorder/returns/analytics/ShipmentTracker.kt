/*
 * Reports three shipment bottom-sheet button clicks, each tagged with a shipment value.
 */
package postorder.returns.analytics

interface ShipmentTracker {

    fun closeButtonClicked(shipmentValue: String)

    fun havingIssueClicked(shipmentValue: String)

    fun contactUsClicked(shipmentValue: String)

}
