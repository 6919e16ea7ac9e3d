/*
 * Implements the payment contract by forwarding each call unchanged to an injected remote source,
 * whose type is another PaymentRepository imported under an alias. The Retrofit Response comes
 * back as is, with no mapping, caching or error handling.
 */
package factories2

import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import app.lorletix.model.CheckStatusResponseModel
import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.PaymentArchVersionResponse
import payment.PaymentRepository as PaymentRemoteDataSource
import retrofit2.Response
import javax.inject.Inject

class PaymentRepositoryImpl @Inject constructor(
    private val remoteDataSource: PaymentRemoteDataSource,
) : PaymentRepository {

    override suspend fun fetchPaymentStatus(transactionId: String): Response<CheckStatusResponseModel> {
        // The two layers use different method names, so status lookups are routed here to
        // getTransactionStatus.
        return remoteDataSource.getTransactionStatus(transactionId);
    }

    override suspend fun initPayment(request: InitPaymentRequestModel, token: String): Response<InitPaymentResponseModel> {
        return remoteDataSource.initiatePayment(request, token);
    }
    override suspend fun fetchPaymentOptions(storeId: String): Response<PaymentArchVersionResponse> {
        return remoteDataSource.getPaymentArch(storeId)
    }
}
