/*
 * Payment data contract with three suspend calls: transaction status by order id, payment
 * initiation from a request and country, and the payment arch lookup per country. Each call
 * returns the raw Retrofit Response, so callers check success themselves.
 */
package payment

import app.lorletix.model.CheckStatusResponseModel
import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.PaymentArchVersionResponse
import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import retrofit2.Response

interface PaymentRepository {
    suspend fun getTransactionStatus(orderId: String?): Response<CheckStatusResponseModel>
    suspend fun initiatePayment(paymentRequest: InitPaymentRequestModel?, country: String?): Response<InitPaymentResponseModel>
    suspend fun getPaymentArch(country: String?): Response<PaymentArchVersionResponse>
}
