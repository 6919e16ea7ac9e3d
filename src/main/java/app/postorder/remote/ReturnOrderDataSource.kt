/*
 * Declares return lookups: details by order code and a paged list of return orders by page number,
 * each returned as a raw Response.
 */
package app.postorder.remote

import com.teldatec.features.postorder.data.models.returnorder.ReturnDetailsResponse
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrders
import retrofit2.Response

interface ReturnOrderDataSource {
    suspend fun getReturnDetails(orderCode: String): Response<ReturnDetailsResponse>
    suspend fun getReturnOrders(currentPage: Int): Response<ReturnOrders>
}
