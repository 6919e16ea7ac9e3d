/*
 * Requests one page of a card's order history, with card key, offset and fetch as query
 * parameters, from one endpoint through either an Observable or a suspend call.
 */
package app.fendemex.api

import app.orderhistory.OrderHistoryResponse
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderApi {
    @GET("fendemex/order?")
    fun getOrders(
        @Query("card_key") cardKey: String,
        @Query("offset") offset: Int,
        @Query("fetch") fetch: Int
    ): Observable<BaseResponse<OrderHistoryResponse>>

    /**
     * Throws on failure rather than emitting an error.
     */
    @GET("fendemex/order?")
    suspend fun getOrdersSuspend(
        @Query("card_key") cardKey: String,
        @Query("offset") offset: Int,
        @Query("fetch") fetch: Int
    ): BaseResponse<OrderHistoryResponse>

}
