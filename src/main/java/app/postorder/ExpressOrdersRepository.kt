/*
 * Suspend abstraction over fetching express order status as a raw Retrofit Response.
 */
package app.postorder

import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrders

import retrofit2.Response

interface ExpressOrdersRepository {

    suspend fun getExpressOrderStatus(): Response<ExpressOrders>
}
