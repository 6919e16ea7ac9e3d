/*
 * Retrofit calls for a cart's payment modes: list the available modes, set a mode, and apply a
 * wallet redemption. The first two return RxJava Observables. The wallet call is a suspend
 * function returning `Response<CartData>`, so an HTTP error status comes back to the caller to
 * inspect rather than being thrown.
 */
package checkout.api

import app.wallet.RedeemBalanceData
import com.jalladex.carrefouruae.api.model.paymentMode.PaymentModeResponse
import com.jalladex.carrefouruae.api.model.paymentMode.SetPaymentModeBody
import com.jalladex.persistence.data.checkout.cart.CartData
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface PaymentModeApi {

    /**
     * `requestModel` is serialized as the JSON body, and `stcl` is written into the URL as "true"
     * or "false".
     */
    @Headers("Content-Type: application/json")
    @POST("payments/{storeId}/{language}/modes")
    fun setPaymentMode(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("cartId") cartId: String,
        @QueryMap map: HashMap<String, String>,
        @Query("fields") fields: String,
        @Query("binCode") binCode: String,
        @Query("stcl") stcl: Boolean,
        @Body requestModel: SetPaymentModeBody
    ): Observable<CartData>

    @POST("payments/{storeId}/{language}/paymentMode/wallet?includeShipments=true")
    suspend fun setWalletPaymentMode(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("cartId") cartId: String,
        @Query("stcl") stcl: Boolean,
        @QueryMap queryMap: HashMap<String, String>,
        @Body redeemBalanceData: RedeemBalanceData
    ): Response<CartData>

    /**
     * Each entry of `map` becomes its own extra query parameter after `cartId` and `stcl`.
     */
    @GET("payments/{storeId}/{language}/paymentmodes")
    @Headers("Content-Type: application/json")
    fun getPaymentModes(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("cartId") cartId: String,
        @Query("stcl") stcl: Boolean,
        @QueryMap map: HashMap<String, String>
    ): Observable<PaymentModeResponse>
}
