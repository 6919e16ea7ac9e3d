/*
 * Records a payment confirmation and fetches a basket's e-receipt, each returning a BaseResponse
 * through an Observable.
 */
package app.fendemex.api

import app.basket2.RecordPaymentConfirmation
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.store_receipts.StoreReceipt
import io.reactivex.rxjava3.core.Observable
import payment.model.PaymentConfirmationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentReceiptApi {
    /**
     * Every call carries the fixed channelCode header; Retrofit leaves out the countryCode header
     * when it is null.
     */
    @Headers("channelCode:SCANGO")
    @POST("fendemex/recordpaymentconfirmation")
    fun recordPaymentConfirmation(
        @Header("countryCode") countryCode: String?,
        @Body recordPaymentConfirmationBody: RecordPaymentConfirmation?
    ): Observable<BaseResponse<PaymentConfirmationResponse>>

    /**
     * The basket id goes out as the basket_id query parameter.
     */
    @GET("fendemex/ereceipt")
    fun getEReceipt(
        @Query("basket_id") basketId: String
    ): Observable<BaseResponse<StoreReceipt>>

}
