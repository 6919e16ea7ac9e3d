/*
 * Wraps another Consignment comparator, which decides first; only on a tie (0) does the food-only
 * flag decide the order.
 */
package app.postorder.orderdetails

import com.teldatec.features.postorder.data.models.orderhistory.Consignment

class FoodOnlyComparator(private val mComparator: Comparator<Consignment>) :
    Comparator<Consignment> {
    override fun compare(consignment1: Consignment, consignment2: Consignment): Int {
        val nextComparator = mComparator.compare(consignment1, consignment2)
        return if (nextComparator == 0) {
            // With Boolean flags false sorts before true, so food-only shipments come last among
            // ties.
            compareValues(consignment1.isShipmentFoodOnly(), consignment2.isShipmentFoodOnly())
        } else nextComparator
    }
}
