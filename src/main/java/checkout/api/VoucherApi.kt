/*
 * Retrofit calls for vouchers on a cart: apply a promo code (PUT) and remove one (DELETE) on the
 * same vouchers path, both returning the updated `CartData`, and list the coupons available. All
 * three return RxJava Observables.
 */
package checkout.api

import com.jalladex.carrefouruae.api.model.promocode.PromoCodeBody
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.voucher.AvailableCouponsRequestModel
import com.jalladex.persistence.data.checkout.voucher.AvailableCouponsResponseModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface VoucherApi {

    @HTTP(method = "DELETE", path = "carts/{storeId}/{language}/{cartId}/vouchers", hasBody = true)
    @Headers("Content-Type: application/json")
    fun removeVoucher(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("cartId") cartId: String,
        @Query("fields") fields: String,
        @Query("stcl") stcl: Boolean,
        @QueryMap map: HashMap<String, String>,
        @Body promoCodeBody: PromoCodeBody
    ): Observable<CartData>

    /**
     * Unlike the cart calls, this one has no store or language in the path. Kotlin callers that
     * leave out `notAvailable` send `notab=true`.
     */
    @POST("carts/listcoupons")
    fun getAvailableCoupons(@Query("appliedCode") appliedCode: String, @Query("notab") notAvailable: Boolean = true, @Body availableCouponsRequestModel: AvailableCouponsRequestModel): Observable<AvailableCouponsResponseModel>


    /**
     * Same path as `removeVoucher`, but it also sends `binCode`, and the promo code in the body is
     * added rather than removed.
     */
    @Headers("Content-Type: application/json")
    @PUT("carts/{storeId}/{language}/{cartId}/vouchers")
    fun applyVoucher(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("cartId") cartId: String,
        @Query("fields") fields: String,
        @Query("binCode") binCode: String,
        @Query("stcl") stcl: Boolean,
        @QueryMap map: HashMap<String, String>,
        @Body promoCodeBody: PromoCodeBody
    ): Observable<CartData>
}
