/*
 * Wraps another Consignment comparator, which decides first; only on a tie (0) does the non-food
 * shipment flag decide the order.
 */
package app.postorder.orderdetails

import com.teldatec.features.postorder.data.models.orderhistory.Consignment

class NonFoodComparator(private val comparator: Comparator<Consignment>) :
    Comparator<Consignment> {
    override fun compare(consignment1: Consignment, consignment2: Consignment): Int {
        val nextComparator = comparator.compare(consignment1, consignment2)
        // With Boolean flags false sorts before true, so non-food shipments come after the rest
        // among consignments the wrapped comparator ties.
        return if (nextComparator == 0) {
            compareValues(
                consignment1.isShipmentNonFoodOfCarrefour(),
                consignment2.isShipmentNonFoodOfCarrefour()
            )
        } else nextComparator
    }
}
