/*
 * Declares order lookups and cancellation for callers that pass only an order code or page number;
 * the implementation supplies store and language.
 */
package app.postorder.remote

import com.teldatec.features.postorder.data.models.cancelreason.CancelReasonsResponse
import com.teldatec.features.postorder.data.models.orderhistory.Orders
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import retrofit2.Response

interface OrderDataSource {
    suspend fun getOrderByCode(orderCode:String): Response<Orders>
    suspend fun cancelOrder(code: String):Response<OrderCancelResponse>
    suspend fun getCancelReasons():Response<CancelReasonsResponse>
    suspend fun getOrderHistory(currentPage: Int): Response<Orders>
}
