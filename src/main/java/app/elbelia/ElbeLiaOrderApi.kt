/*
 * Retrofit service for order history, details of a single basket, and recording a payment
 * confirmation.
 */
package app.elbelia

import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgOrderDetailsResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgOrdersApiResponse
import ordering.requests.RecordPaymentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ElbeLiaOrderApi {

    /**
     * This returns the body instead of a Response, so a non-2xx reply throws HttpException rather
     * than coming back; fetch and offset page through the list.
     */
    @GET("mftg/orders")
    suspend fun getOrders(
            @Header("storeKey") StoreKey: String,
            @Query("loyaltyCard") loyaltyCard: String,
            @Query("fetch") fetch: Int,
            @Query("offset") offset: Int
    ): FtgOrdersApiResponse

    /**
     * The fixed channelCode header is added on top of the per-call headers, and
     * recordPaymentConfirmation carries it too.
     */
    @Headers("channelCode:SCANGO")
    @GET("mftg/orderdetails")
    suspend fun getOrderDetails(
            @Header("storeKey") headerStorkey: String,
            @Query("basketId") basketId: String,
            @Query("storeKey") storeKey: String
    ): Response<FtgOrderDetailsResponse>

    @Headers("channelCode:SCANGO")
    @POST("mftg/recordpaymentconfirmation")
    suspend fun recordPaymentConfirmation(@Header("countryCode") countryCode: String, @Body recordPaymentRequest: RecordPaymentRequest): Response<FtgOrderDetailsResponse>

}
