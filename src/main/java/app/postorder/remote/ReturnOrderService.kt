/*
 * Retrofit endpoints for paging through a store's returns and fetching one return's details, with
 * store and language in the URL path.
 */
package app.postorder.remote

import com.teldatec.features.postorder.data.models.returnorder.ReturnDetailsResponse
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrders
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ReturnOrderService {
    @GET("orders/{storeId}/{language}/returns/find")
    suspend fun findReturns(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Header("currentPage") currentPage: Int,
        @Header("size") size: Int = 7,
        @Query("checkReturnsExist") checkReturnsExist: Boolean? = null,
        @Query("consignmentCode") consignmentCode: String? = null,
        @Query("orderCode") orderCode: String? = null,
        @Query("productId") productId: String? = null
    ): Response<ReturnOrders>

    @GET("orders/{storeId}/{language}/returns/return-details/{returnId}")
    suspend fun getReturnDetails(
        @Path("returnId") returnId: String,
        @Path("storeId") storeId: String,
        @Path("language") language: String
    ): Response<ReturnDetailsResponse>
}
