/*
 * Retrofit interface for order endpoints, all under orders/{storeId}/{language}. It covers lookup
 * by order code, paged order history, cancellation and cancel reasons, with order details and
 * cancellation also offered as RxJava Observables. The suspend methods return the raw Response, so
 * HTTP error statuses reach callers as non-successful responses rather than exceptions.
 */
package app.postorder.remote

import com.teldatec.features.postorder.data.models.cancelreason.CancelReasonsResponse
import com.teldatec.features.postorder.data.models.orderhistory.Orders
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import com.teldatec.features.postorder.data.models.orders.OrderDetailsResponseV2
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApiService {
    /**
     * Returns an Observable rather than a Retrofit Response, unlike the suspend calls below.
     */
    @GET("orders/{storeId}/{language}/orderdetails/{orderId}")
    fun getOrderDetailsRx(
        @Path("storeId") storeId: String?,
        @Path("language") language: String?,
        @Path("orderId") orderId: String?

    ): Observable<OrderDetailsResponseV2>

    /**
     * Shares its path with getNewOrderDetails and differs only by sending orderCode as a query
     * parameter instead of paging headers.
     */
    @GET("orders/{storeId}/{language}/order-history")
    suspend fun getOrderByCode(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("orderCode") orderCode: String
    ): Response<Orders>

    /**
     * Paging is sent in headers, not query parameters; a call that passes only currentPage sends
     * size 7 and sortOrderDate DESC.
     */
    @GET("orders/{storeId}/{language}/order-history")
    suspend fun getNewOrderDetails(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Header("currentPage") currentPage: Int,
        @Header("size") size: Int = 7,
        @Header("sortOrderDate") sortOrderDate: String = "DESC"
    ): Response<Orders>


    @POST("orders/{storeId}/{language}/cancelconsignment/{code}/cancel")
    suspend fun cancelOrder(
        @Path("storeId") storeId: String?,
        @Path("language") language: String?,
        @Path("code") orderCode: String
    ): Response<OrderCancelResponse>

    @GET("orders/{storeId}/{language}/cancel/cancelreasons")
    suspend fun getCancelReasons(
        @Path("storeId") storeId: String?,
        @Path("language") language: String?
    ): Response<CancelReasonsResponse>

    /**
     * Targets the same POST path as cancelOrder, but every path value is nullable here.
     */
    @POST("orders/{storeId}/{language}/cancelconsignment/{code}/cancel")
    fun cancelOrderRx(
        @Path("storeId") storeId: String?,
        @Path("language") language: String?,
        @Path("code") orderCode: String?
    ): Observable<OrderCancelResponse>

}
