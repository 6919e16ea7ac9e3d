/*
 * Declares reactive calls to cancel a consignment and to fetch order details, each identified by
 * an order id or OMS order id plus a consignment code.
 */
package postorder.api

import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import com.teldatec.features.postorder.data.models.orders.OrderDetailsResponseV2
import io.reactivex.rxjava3.core.Observable

interface PostOrderApi {

    /**
     * consignmentCode has no default and follows defaulted parameters, so callers must either pass
     * all three or name it.
     */
    fun cancelConsignment(
        orderCode: String? = null,
        omsOrderId: String? = null,
        consignmentCode: String?
    ): Observable<OrderCancelResponse>

    fun getOrdersDetails(
        orderId: String? = null,
        omsOrderId: String? = null,
        consignmentCode: String?
    ): Observable<OrderDetailsResponseV2>

}
