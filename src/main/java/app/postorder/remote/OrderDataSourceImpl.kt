/*
 * Implements the order data source on top of OrderApiService, reading store ID and current
 * language from shared preferences on each call and passing every argument by name.
 */
package app.postorder.remote

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.data.models.cancelreason.CancelReasonsResponse
import com.teldatec.features.postorder.data.models.orderhistory.Orders
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import javax.inject.Inject
import retrofit2.Response

class OrderDataSourceImpl @Inject constructor(
  private val baseSharedPreferences: BaseSharedPreferences,
  private val postOrderServices: OrderApiService
) : OrderDataSource {
    /**
     * Reuses the order-history path with an orderCode query rather than a separate details
     * endpoint.
     */
    override suspend fun getOrderByCode(orderCode: String): Response<Orders> {
        return postOrderServices.getOrderByCode(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.getCurrentLanguage(),
            orderCode = orderCode
        )
    }

    override suspend fun cancelOrder(code: String): Response<OrderCancelResponse> {
        return postOrderServices.cancelOrder(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.getCurrentLanguage(),
            orderCode = code

        )
    }

    /**
     * Takes no arguments: the request carries only the stored store ID and language as path
     * values.
     */
    override suspend fun getCancelReasons(): Response<CancelReasonsResponse> {
        return postOrderServices.getCancelReasons(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.getCurrentLanguage()
        )
    }

    /**
     * Only currentPage is passed, so the service defaults apply and every page is requested with
     * size 7 and sortOrderDate DESC.
     */
    override suspend fun getOrderHistory(currentPage: Int): Response<Orders> =
        postOrderServices.getNewOrderDetails(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.getCurrentLanguage(),
            currentPage = currentPage
        )


}
