/*
 * Retrofit interface with one call that creates a hosted-checkout order for a cart and emits the
 * response through an RxJava Observable.
 */
package checkout.api

import com.jalladex.carrefouruae.api.model.placeorder.createorder.CreateHostedCheckoutOrderResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CreateOrderApi {
    /**
     * Store, language and cart go in the path, while `map` adds extra query parameters next to the
     * named ones. A null `nicNumber` makes Retrofit leave out the `NICnumber` header entirely.
     */
    @POST("carts/{storeId}/{language}/{cartId}/v2/createOrder")
    fun createOrder(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @Path("cartId") cartId: String,
        @QueryMap map: Map<String, String>,
        @Query("clientId") clientId: String,
        @Query("deviceID") deviceId: String,
        @Query("deviceIp") deviceIp: String,
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Header("NICnumber") nicNumber:String?,
        @Query("paymentModeSelected") paymentModeSelected: String,
        @Query("saveTheCard") saveTheCard: String,
        @Query("accountEmailId") hcAccountEmailId: String,
        @Query("accountNumber") hcAccountNumber: String
    ):Observable<CreateHostedCheckoutOrderResponse>
}
