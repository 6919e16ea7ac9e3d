/*
 * Forwards both post order calls unchanged to OrderApiService's Rx methods and returns their
 * Observables as they are. As a singleton, one instance is shared by every injection point.
 */
package postorder.api

import app.postorder.remote.OrderApiService
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import com.teldatec.features.postorder.data.models.orders.OrderDetailsResponseV2
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostOrderApiImpl @Inject constructor(private val postOrderServices: OrderApiService) : PostOrderApi {

    /**
     * The first parameter is named orderId here but orderCode in the interface. Named arguments
     * follow the interface names when called through the interface type.
     */
    override fun cancelConsignment(
        orderId: String?,
        omsOrderId: String?,
        consignmentCode: String?
    ): Observable<OrderCancelResponse> {
        return postOrderServices.cancelOrderRx(orderId, omsOrderId, consignmentCode)
    }

    /**
     * The second parameter is named consignmentId here but omsOrderId in the interface. It is
     * passed on by position as the service's second argument.
     */
    override fun getOrdersDetails(
        orderId: String?,
        consignmentId: String?,
        consignmentCode: String?
    ): Observable<OrderDetailsResponseV2> {
        return postOrderServices.getOrderDetailsRx(orderId, consignmentId, consignmentCode)
    }
}
