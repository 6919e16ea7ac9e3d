/*
 * Retrofit endpoint that POSTs a tenure request to payments/bnpl/tenures with a Channel-Code
 * header and emits the single reply as an RxJava Single.
 */
package paymentapi

import app.payment2.ValuTenureRequest
import app.payment2.ValuTenureResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BnplTenuresApi {
    @POST("payments/bnpl/tenures")
    fun postBnplTenures(
        @Header("Channel-Code") headerKey: String,
        @Body status: ValuTenureRequest
    ):Single<ValuTenureResponse>
}
