/*
 * Declares two force-scan calls: an Observable GET for rule data and a suspend POST that sends
 * fraud detection input.
 */
package app.network.api

import app.basket2.ForceScanResponse
import app.basket2.MLFraudDetectionRequest
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * ForceScan API
 */
interface ForceScanApi {

    /**
     * The card number is sent under the cardKey header name.
     */
    @GET("fendemex/ruleengine/forcescan")
    fun fetchForceScanRules(
        @Header("basket_id") basketId: String,
        @Header("cardKey") cardNumber: String,
    ): Observable<BaseResponse<ForceScanResponse>>

    /**
     * Unlike the GET, this response body is ForceScanResponse itself, not wrapped in BaseResponse.
     */
    @POST("fendemex/forcescanML")
    suspend fun forceScan(
        @Header("storeId") storeId: String,
        @Body request: MLFraudDetectionRequest
    ): Response<ForceScanResponse>
}
