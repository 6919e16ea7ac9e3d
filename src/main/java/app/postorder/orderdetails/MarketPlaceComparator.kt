/*
 * Orders consignments by the marketplace flag alone, false before true; it wraps nothing, so it is
 * the first key in sortConsignments.
 */
package app.postorder.orderdetails

import com.teldatec.features.postorder.data.models.orderhistory.Consignment

class MarketPlaceComparator : Comparator<Consignment> {
    override fun compare(consignment1: Consignment, consignment2: Consignment): Int {
        return compareValues(
            consignment1.isShipmentMarketPlace(),
            consignment2.isShipmentMarketPlace()
        )
    }
}
