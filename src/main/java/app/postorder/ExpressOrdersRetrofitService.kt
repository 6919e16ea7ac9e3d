/*
 * Retrofit suspend GET for express order status; the Response wrapper delivers HTTP errors as
 * values, not exceptions.
 */
package app.postorder

import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrders

import retrofit2.Response
import retrofit2.http.GET

interface ExpressOrdersRetrofitService {

    @GET("orders/expressOrderStatus")
    suspend fun getExpressOrderStatus(): Response<ExpressOrders>

}
