/*
 * Declares three Retrofit calls under the mftg path that look up a member and burn or cancel
 * points, each returning the server's BaseResponse wrapper through an RxJava Observable.
 */
package app.network.api

import app.basket2.BurnBasketResponse
import app.basket2.BurnSharePointRequest
import app.basket2.CancelBurnPointRequest
import app.basket2.SharePointsResponse
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Same calls as FendeMexBurnPointsApi under the mftg path, sharing its request and response
 * types.
 */
interface BurnPointsApi {

    /**
     * The basket id goes out as a request header, while the share id and store code become query
     * parameters.
     */
    @GET("mftg/member?")
    fun fetchMember(
        @Header("basket_id") basketId: String,
        @Query("shareid") shareId: String,
        @Query("store_code") storeCode: String
    ): Observable<BaseResponse<SharePointsResponse>>

    /**
     * The request object is sent as the call body; both burn and cancel answer with
     * BurnBasketResponse.
     */
    @POST("mftg/burnpoints")
    fun burnPoints(@Body request: BurnSharePointRequest): Observable<BaseResponse<BurnBasketResponse>>

    @POST("mftg/cancelburnpoints")
    fun cancelBurnPoints(@Body request: CancelBurnPointRequest): Observable<BaseResponse<BurnBasketResponse>>
}
