/*
 * Declares Retrofit endpoints for loyalty coupons and shared offers, each returning an RxJava
 * Observable of the parsed response. Every path is scoped by storeId and language segments.
 * Activate and deactivate post the same CouponNumberBody and differ only in path and response
 * element type, while shared offers are listed and accepted through their own endpoints.
 */
package app.loyalty

import com.jalladex.carrefouruae.api.model.coupons.DeactivateCouponsResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateCouponsResponse
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateOrDeactivateShareCouponResponse
import com.teldatec.identity.domain.loyaltycard.coupon.CouponNumberBody
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CouponApi {
    @POST("loyalty/{storeId}/{language}/coupons/activate")
    fun activateCoupons(@Path("storeId") storeId: String,
                        @Path("language") language: String,
                        @Body couponnumberbody: CouponNumberBody): Observable<BaseResponse<List<ActivateCouponsResponse>>>

    @POST("loyalty/{storeId}/{language}/coupons/deactivate")
    fun deactivateCoupons(@Path("storeId") storeId: String,
                          @Path("language") language: String,
                          @Body couponnumberbody: CouponNumberBody): Observable<BaseResponse<List<DeactivateCouponsResponse>>>

    @GET("loyalty/{storeId}/{language}/coupons")
    fun getCoupons(@Path("storeId") storeId: String, @Path("language") language: String): Observable<BaseResponse<CouponsData>>

    /**
     * Unlike the coupon calls, the body is parsed straight into ShareCouponResponse with no
     * BaseResponse wrapper.
     */
    @GET("loyalty/{storeId}/{language}/share/listalloffers")
    fun listShareOffers(@Path("storeId") storeId: String, @Path("language") language: String): Observable<ShareCouponResponse>

    @POST("loyalty/{storeId}/{language}/share/acceptoffer")
    fun acceptShareOffer(@Path("storeId") storeId: String, @Path("language") language: String, @Body offer: ShareCouponActivateDeactivationRequest): Observable<ActivateOrDeactivateShareCouponResponse>
}
