/*
 * Declares three Retrofit calls under the fendemex path that fetch a member for a basket and burn
 * or cancel shared points, each emitting a BaseResponse-wrapped result as an Observable.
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
 * Mirrors BurnPointsApi under the fendemex prefix, with identical request and response types.
 */
interface FendeMexBurnPointsApi {

    /**
     * Mixes header and query inputs: basket_id is a header, shareid and store_code are appended as
     * query parameters.
     */
    @GET("fendemex/member?")
    fun fetchMember(
        @Header("basket_id") basketId: String,
        @Query("shareid") shareId: String,
        @Query("store_code") storeCode: String
    ): Observable<BaseResponse<SharePointsResponse>>

    /**
     * Burn and cancel each take their request object as the body and return the same
     * BurnBasketResponse type.
     */
    @POST("fendemex/burnpoints")
    fun burnPoints(@Body request: BurnSharePointRequest): Observable<BaseResponse<BurnBasketResponse>>

    @POST("fendemex/cancelburnpoints")
    fun cancelBurnPoints(@Body request: CancelBurnPointRequest): Observable<BaseResponse<BurnBasketResponse>>
}
