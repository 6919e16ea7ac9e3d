package orderdetails

import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation

/**
 * What the food-to-go order details screen answers for its order updates: the operation it
 * shows, whether a new status moves the order on, and a changed order to load.
 */
interface OrderDetailsCallbacks {
    fun getOperation(): Operation

    fun updateStatus(newStatus: String): Pair<String, Boolean>

    fun updateOrderInfo(orderInfo: FtgOrderInfo)
}
