/*
 * Fulfils PaymentRepository by forwarding every call unchanged to the Retrofit PaymentService. No
 * mapping or error handling happens here, so HTTP failures reach the caller inside the Response.
 */
package payment

import app.lorletix.model.CheckStatusResponseModel
import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.PaymentArchVersionResponse
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import javax.inject.Inject
import retrofit2.Response

class PaymentRepositoryImpl @Inject constructor(
    private val paymentService: PaymentService,
    private val baseSharedPreferences: BaseSharedPreferences
) : PaymentRepository {

    override suspend fun getTransactionStatus(orderId: String?): Response<CheckStatusResponseModel> {
        // The order id becomes the transactionId path segment of the status request.
        return paymentService.getTransactionStatus(orderId)
    }

    override suspend fun initiatePayment(paymentRequest: InitPaymentRequestModel?, country: String?): Response<InitPaymentResponseModel> {
        // The country value travels as the channel-code header, not inside the request body.
        return paymentService.initiatePayment(paymentRequest, country)
    }

    override suspend fun getPaymentArch(country: String?): Response<PaymentArchVersionResponse> {
        // Here too the country is sent as the channel-code header.
        return paymentService.getPaymentArch(country)
    }
}
