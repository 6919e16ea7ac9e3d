/*
 * Retrofit endpoint definitions for the payment flow: checking a transaction's status, initiating
 * a payment and reading the payment arch.
 */
package payment

import app.lorletix.model.CheckStatusResponseModel
import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.PaymentArchVersionResponse
import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentService {
    /**
     * The channel-code header is fixed on this request, unlike the other two calls, which take it
     * from their country argument.
     */
    @GET("payments/transactions/{transactionId}/status")
    @Headers("channel-code:CARREFOUR")
    suspend fun getTransactionStatus(@Path("transactionId") transactionId: String?): Response<CheckStatusResponseModel>

    /**
     * The request model is serialised as the body, and the country argument supplies the
     * channel-code header.
     */
    @POST("payments/transactions/initiate")
    suspend fun initiatePayment(
        @Body paymentRequest: InitPaymentRequestModel?,
        @Header("channel-code") country: String?
    ): Response<InitPaymentResponseModel>

    @GET("payments/arch")
    suspend fun getPaymentArch(@Header("channel-code") country: String?): Response<PaymentArchVersionResponse>
}
