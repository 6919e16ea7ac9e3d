/*
 * Carries out PaymentRepository by passing each call to one of two Retrofit services. V3
 * initiation goes straight to PaymentV3Service. Status checks and split payments first read the
 * store ID and language from BaseSharedPreferences for the URL path. Results come back as raw
 * Retrofit Response objects, so callers check the HTTP status themselves.
 */
package app.payment.data

import app.payment2.CheckStatusResponse
import app.payment2.InitPaymentRequest
import app.payment2.InitPaymentResponse
import app.payment2.InitPaymentV3Response
import app.payment2.PaymentEmptyModel
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import javax.inject.Inject
import retrofit2.Response

class PaymentRepositoryImpl @Inject constructor(
    private val paymentService: PaymentService,
    private val paymentV3Service: PaymentV3Service,
    private val baseSharedPreferences: BaseSharedPreferences
) : PaymentRepository {
    override suspend fun initiateV3Payment(orderId: String,channelCode:String,request: PaymentEmptyModel): Response<InitPaymentV3Response> {
        return paymentV3Service.initiatePayment(channelCode, orderId = orderId, payload = request)
    }

    override suspend fun getPaymentStatus(orderId: String): Response<CheckStatusResponse> {
        // Store ID and language are read again on every call, so a change in preferences applies
        // to the next request.
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        return paymentService.getPaymentStatus(storeId, language, orderId, "Android")
    }

    override suspend fun splitPayment(request: InitPaymentRequest): Response<InitPaymentResponse> {
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val language = baseSharedPreferences.getCurrentLanguage()
        // Each split request gets a fresh time in milliseconds and a new UUID as its request ID.
        val requestTime = DateUtils.getCurrentMillis().toLong()
        val requestId = AndroidUtils.generateUuid()
        return paymentService.splitPayment(storeId, language, requestTime, requestId, request)
    }
}
