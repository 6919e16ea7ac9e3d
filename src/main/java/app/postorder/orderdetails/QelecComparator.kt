/*
 * Wraps another Consignment comparator, which decides first; only on a tie (0) does the QELEC flag
 * decide the order.
 */
package app.postorder.orderdetails

import com.teldatec.features.postorder.data.models.orderhistory.Consignment

class QelecComparator(private val comparator: Comparator<Consignment>) :
    Comparator<Consignment> {

    override fun compare(consignment1: Consignment, consignment2: Consignment): Int {
        val nextComparator = comparator.compare(consignment1, consignment2)
        return if (nextComparator == 0) {
            // With Boolean flags false sorts before true, so QELEC shipments come last among ties.
            compareValues(consignment1.isShipmentQELEC(), consignment2.isShipmentQELEC())
        } else nextComparator
    }
}
