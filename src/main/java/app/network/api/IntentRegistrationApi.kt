/*
 * Declares one suspend Retrofit call that posts a payment intent registration with a country code
 * header.
 */
package app.network.api

import app.basket2.PaymentRegistrationRequest
import app.basket2.PaymentRegistrationResponse
import com.jalladex.persistence.data.base.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface IntentRegistrationApi {

    /**
     * This fixed header is added to every call of this method, next to the countryCode header
     * passed per call.
     */
    @Headers("channelCode:SCANGO")
    @POST("instore/paymentservice/intentregistration")
    suspend fun registerIntent(
        @Header("countryCode") countryCode: String,
        @Body request: PaymentRegistrationRequest
    ):Response<BaseResponse<PaymentRegistrationResponse>>

}
