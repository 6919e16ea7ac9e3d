/*
 * Retrofit calls behind the product page's share offers and promotion banners. Each returns an
 * RxJava Observable, so the request runs only when something subscribes to it. Coupon activation
 * and offer details send a request body by POST, while the banners are a GET keyed by query
 * values.
 */
package network.api2

import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBannerResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferRequest
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateOrDeactivateShareCouponResponse
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The product page's share offers and promotion banners (ProductDetailViewModel). */
interface LoyaltyShareApi {

    /**
     * The card number and language fill the path, and Retrofit throws when a path value is null as
     * the call is made.
     */
    @POST("loyalty/{cardNumber}/{lang}/share-coupons/activate")
    fun activateShareCoupon(
        @Path("cardNumber") cardNumber: String?,
        @Path("lang") lang: String?,
        @Body request: ShareCouponActivateDeactivationRequest
    ): Observable<ActivateOrDeactivateShareCouponResponse>

    /**
     * Retrofit leaves a null pcode or productId out of the query string rather than sending it
     * empty.
     */
    @GET("pdp/promotion-banners")
    fun getPromotionBanners(
        @Query("pcode") pcode: String?,
        @Query("productId") productId: String?
    ): Observable<PromotionBannerResponse>

    /**
     * This is a POST despite its get name, because the offer request travels in the body.
     */
    @POST("loyalty/share-offers")
    fun getShareOfferDetails(@Body request: ShareOfferRequest): Observable<ShareOfferDetailResponse>
}
