/*
 * Wraps another Consignment comparator, which decides first; only on a tie (0) does the QCOMM flag
 * decide, the last key in sortConsignments.
 */
package app.postorder.orderdetails

import com.teldatec.features.postorder.data.models.orderhistory.Consignment

class QcommComparator(private val comparator: Comparator<Consignment>) :
    Comparator<Consignment> {
    override fun compare(consignment1: Consignment, consignment2: Consignment): Int {
        val nextComparator = comparator.compare(consignment1, consignment2)
        return if (nextComparator == 0) {
            // With Boolean flags false sorts before true, so QCOMM shipments come last among ties.
            compareValues(consignment1.isShipmentQCOMM(), consignment2.isShipmentQCOMM())
        } else nextComparator
    }
}
