/*
 * Retrofit RxJava3 endpoints for mobile-money payments where the caller passes the full target URL
 * through @Url. The M-Pesa initiate and transaction calls add an autoPay query flag, while the
 * Easypaisa initiate sends only the body.
 */
package paymentapi

import com.teldatec.features.payment.data.model.easypaisa.EasypaisaIntiateTransactionResponse
import com.teldatec.features.payment.data.model.easypaisa.MpesaIntiateTransactionResponse
import com.teldatec.features.payment.data.model.mpesa.MpesaTransactionResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import payment3.MpesaRequestData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface MpesaPaymentApi {

    @POST
    fun postMpesaTransaction(@Url url: String, @Body request: MpesaRequestData, @Query("autoPay") autoPay:Boolean): Single<MpesaTransactionResponse>

    /**
     * The body is a prebuilt RequestBody, so callers can send any JSON map as it stands.
     */
    @POST
    fun postMpesaInitiate(@Url url: String, @Body request : RequestBody, @Query("autoPay") autoPay:Boolean): Single<MpesaIntiateTransactionResponse>

    @POST
    fun postEasypaisaInitiate(@Url url: String, @Body request : RequestBody): Single<EasypaisaIntiateTransactionResponse>
}
