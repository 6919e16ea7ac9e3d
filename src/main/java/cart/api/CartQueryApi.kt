/*
 * Declares Retrofit calls that validate, create, refresh and read the current cart, plus one
 * suspend PUT that updates packing charges. The Rx calls return cold Observables, which send their
 * request on each subscription. updatePackingCharges instead returns the raw Response, and the
 * caller must check its status. Each call also takes a queryMap whose entries are appended as
 * query parameters.
 */
package cart.api

import com.jalladex.carrefouruae.data.model.cartapigee.cart.ValidateCartData
import com.jalladex.persistence.data.checkout.cart.CartData
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Handles cart validation, retrieval and packing charge operations.
 */
interface CartQueryApi {

    /**
     * Shares its endpoint with validateExpressCart, but this call sends the store name as cncStore
     * instead of an expressEnable flag.
     */
    @GET("carts/{storeId}/{language}/current/validate")
    fun validateCncCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("cncStore") storeName: String,
    ): Observable<ValidateCartData>

    @GET("carts/{storeId}/{language}/current/createExpressCart")
    fun createExpressCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("fields") fields: String,
        @Query("payment_arch") paymentArch: String,
    ): Observable<CartData>

    @GET("carts/{storeId}/{language}/current/validate")
    fun validateExpressCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("expressEnable") expressEnable: Boolean,
    ): Observable<ValidateCartData>

    /**
     * The relative URL already carries refreshCart=true, so that parameter is sent on every call.
     * fields and the queryMap entries are appended after it, and userId fills the {cartId}
     * segment.
     */
    @GET("carts/{storeId}/{language}/{cartId}?refreshCart=true")
    fun getRefreshedCart(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @Path("cartId") userId: String,
        @Query("fields") fields: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Observable<CartData>

    /**
     * showTotalCartPredictionLoader is sent under the short query name stcl. Both Booleans go out
     * as the text true or false.
     */
    @PUT("carts/{storeId}/{language}/{cartId}/packingCharges")
    suspend fun updatePackingCharges(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Path("cartId") cartIdorUserId: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("sustainabilityConsent") sustainabilityConsent: Boolean,
        @Query("stcl") showTotalCartPredictionLoader: Boolean,
    ): retrofit2.Response<CartData>

    /**
     * The current cart for the checkout summary, with the given fields and payment architecture.
     */
    @GET("carts/{storeId}/{language}/current")
    fun getSummaryCart(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("fields") fields: String,
        @Query("payment_arch") paymentArch: String,
    ): Observable<CartData>
}
