/*
 * Retrofit endpoints for split payments, both addressed by store ID and language in the URL path.
 * Both send a channel-code header: the status check takes it as an argument, while split
 * initiation fixes it through a static header.
 */
package app.payment.data

import app.payment2.CheckStatusResponse
import app.payment2.InitPaymentRequest
import app.payment2.InitPaymentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    @GET("payments/{storeId}/{language}/split/check-status")
    suspend fun getPaymentStatus(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("orderId") orderId: String,
        @Header("channel-code") channelCode: String
    ): Response<CheckStatusResponse>

    /**
     * Because this header is constant, callers cannot pick another channel for split initiation.
     */
    @Headers("channel-code: " + "Android")
    @POST("payments/{storeId}/{language}/split/initiate")
    suspend fun splitPayment(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("requestTime") requestTime: Long,
        @Query("requestId") requestId: String,
        @Body request: InitPaymentRequest
    ): Response<InitPaymentResponse>
}
