/*
 * Declares the payment data contract: three suspend calls for transaction status, payment
 * initiation with a token, and a store's payment options, each returning the raw Retrofit
 * Response.
 */
package factories2

import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import app.lorletix.model.CheckStatusResponseModel
import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.PaymentArchVersionResponse
import retrofit2.Response

interface PaymentRepository {
    suspend fun fetchPaymentStatus(transactionId: String): Response<CheckStatusResponseModel>

    suspend fun initPayment(request: InitPaymentRequestModel, token: String): Response<InitPaymentResponseModel>

    suspend fun fetchPaymentOptions(storeId: String): Response<PaymentArchVersionResponse>
}
