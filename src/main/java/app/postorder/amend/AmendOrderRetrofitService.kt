/*
 * Retrofit endpoints behind AmendOrderApi for amending an order and listing amendable orders.
 */
package app.postorder.amend

import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import com.teldatec.features.postorder.data.models.editorder.AmendOrderResponse
import com.teldatec.features.postorder.data.models.editorder.AmendableOrdersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AmendOrderRetrofitService {

    /**
     * storeId and language fill the path, each queryMap entry becomes a query parameter, and the
     * body is serialized by Retrofit's converter; for example storeId s1 and language en post to
     * amendOrder/s1/en.
     */
    @POST("amendOrder/{storeId}/{language}")
    suspend fun amendOrder(@Path("storeId") storeId: String, @Path("language") language: String,
                           @QueryMap queryMap: HashMap<String, String>, @Body body: AmendOrderBody):
            Response<AmendOrderResponse>

    /**
     * Shares the amendOrder path prefix but is read with GET and sends no body.
     */
    @GET("amendOrder/{storeId}/{language}/orders/amendable")
    suspend fun getAmendableOrders(@Path("storeId") storeId: String, @Path("language") language: String,
                           @QueryMap queryMap: HashMap<String, String>):
            Response<AmendableOrdersResponse>
}
