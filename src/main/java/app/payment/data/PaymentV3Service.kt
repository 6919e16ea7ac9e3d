/*
 * Retrofit endpoint that starts a payment for the order ID in the path, sending the caller's
 * channel code as the Channel-Code header.
 */
package app.payment.data

import app.payment2.InitPaymentV3Response
import app.payment2.PaymentEmptyModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentV3Service {
    @POST("payments/{orderId}/initiate")
    suspend fun initiatePayment(
        @Header("Channel-Code") channelCode: String,
        @Path("orderId") orderId: String,
        @Body payload: PaymentEmptyModel
    ): Response<InitPaymentV3Response>
}
