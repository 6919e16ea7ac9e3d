/*
 * Declares the RxJava forms of the cart calls under a store id and language: validating, reading
 * and merging the cart, changing entries, substitutions and extended warranties. Each call returns
 * a cold Observable, so nothing is sent until it is subscribed, and each subscription sends a new
 * request. Several methods share one endpoint but differ in defaults and response type. For
 * example, addToCart, refreshAddToCartForCart and addExtendedWarranty all post to addItem.
 * Retrofit rejects a queryMap that holds a null key or value.
 */
package cart.api

import app.cart.model.DeleteCartProductRequestModel
import com.jalladex.carrefouruae.data.model.cartapigee.cart.SubstitutionResponse
import com.jalladex.carrefouruae.data.model.cartapigee.cart.ValidateCartData
import com.jalladex.carrefouruae.data.model.cartapigee.request.SubstitutionRequestDataCartService
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse
import com.jalladex.persistence.data.checkout.cart.MergeCartResponse
import com.jalladex.persistence.data.checkout.cart.entry.AddExtendedWarrantyResponse
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Handles Rx-based write/read operations for the cart service.
 */
interface CartRxApi {

    /**
     * guid has a default, so Kotlin callers may leave it out. The validation result is parsed as
     * ValidateCartData rather than as a full cart.
     */
    @GET("carts/{storeId}/{language}/STANDARD/validateCart")
    fun validateCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String = "",
    ): Observable<ValidateCartData>

    /**
     * Uses the same DELETE-with-body endpoint as the suspend deleteCart in CartMutationApi. Here a
     * non-2xx status reaches the Observable's error path as an HttpException instead of arriving
     * as a Response value.
     */
    @Suppress("LongParameterList")
    @HTTP(method = "DELETE", path = "carts/{storeId}/{language}/STANDARD/deleteItem", hasBody = true)
    fun deleteCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Body deleteProductRequestData: DeleteCartProductRequestModel,
        @Query("isCartRequired") isCartRequired: Boolean = true,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String = "",
        @Query("stopCartResponse") stopCartResponse: Boolean = true,
    ): Observable<CartServiceAddUpdateResponse>

    /**
     * Unlike the suspend addToCart, this call also sends accidentalCode, so the caller passes both
     * a service plan code and an accident plan code. isCartRequired defaults to false, while
     * stopCartResponse defaults to true.
     */
    @Suppress("LongParameterList")
    @FormUrlEncoded
    @POST("carts/{storeId}/{language}/STANDARD/addItem")
    fun addToCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Field("code") productCode: String,
        @Query("isCartRequired") isCartRequired: Boolean = false,
        @Field("qty") quantity: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Field("serviceProductCode") servicePlanCode: String,
        @Field("accidentalCode") accidentPlanCode: String,
        @Field("isOffer") isOfferAvailable: Boolean,
        @Query("guid") guid: String = "",
        @Query("stopCartResponse") stopCartResponse: Boolean = true,
        @Field("offerId") offerId: String,
    ): Observable<CartServiceAddUpdateResponse>

    /**
     * productCode fills the {product} path segment, so the entry is chosen by URL, while qty and
     * offerId travel in the form body.
     */
    @Suppress("LongParameterList")
    @FormUrlEncoded
    @PUT("carts/{storeId}/{language}/STANDARD/entries/{product}/updateItem")
    fun updateCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Path("product") productCode: String,
        @Query("isCartRequired") isCartRequired: Boolean = true,
        @Field("qty") quantity: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String = "",
        @Query("stopCartResponse") stopCartResponse: Boolean = true,
        @Field("offerId") offerId: String,
    ): Observable<CartServiceAddUpdateResponse>

    /**
     * The configured converter serializes the substitution request model as the PUT body. guid has
     * no default here, so every caller must pass it.
     */
    @Suppress("LongParameterList")
    @PUT("carts/{storeId}/{language}/STANDARD/substitution")
    fun substituteCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Body substitutionRequest: SubstitutionRequestDataCartService,
        @Query("guid") guid: String,
    ): Observable<SubstitutionResponse>

    /**
     * Unlike the reads in CartQueryApi, this one goes to STANDARD/getCart and requires guid.
     */
    @GET("carts/{storeId}/{language}/STANDARD/getCart")
    fun getCart(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String,
    ): Observable<CartData>

    /**
     * Sends no body, so the path values, guid and queryMap entries are all the server receives.
     * The result is parsed as a MergeCartResponse.
     */
    @POST("carts/{storeId}/{language}/mergeCart")
    fun mergeCart(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String,
    ): Observable<MergeCartResponse>

    /**
     * Retrofit leaves a null serviceCode or offerId out of the form body. By default refreshCart
     * is true and stopCartResponse is false, the reverse of addToCart's stopCartResponse default.
     */
    @Suppress("LongParameterList")
    @FormUrlEncoded
    @POST("carts/{storeId}/{language}/STANDARD/addItem")
    fun refreshAddToCartForCart(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @Field("code") productCode: String,
        @Field("serviceProductCode") serviceCode: String?,
        @Field("qty") quantity: String,
        @Field("offerId") offerId: String?,
        @Query("isCartRequired") isCartRequired: Boolean = false,
        @Query("refreshCart") refreshCart: Boolean = true,
        @Query("stopCartResponse") stopCartResponse: Boolean = false,
        @Query("guid") guid: String = "",
        @QueryMap queryMap: HashMap<String, String>,
    ): Observable<CartServiceAddUpdateResponse>

    /**
     * Uses the same updateItem endpoint as updateCart, but has no defaults and parses the response
     * as a full CartData. The caller must therefore choose isCartRequired and guid on each call.
     */
    @FormUrlEncoded
    @PUT("carts/{storeId}/{language}/STANDARD/entries/{product}/updateItem")
    fun updateCartEntryOffer(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Path("product") productCode: String,
        @Query("isCartRequired") isCartRequired: Boolean,
        @Field("qty") quantity: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String,
        @Field("offerId") offerId: String,
    ): Observable<CartData>

    /**
     * Uses the same deleteItem endpoint as deleteCart, yet isCartRequired and guid must be passed,
     * and the result is parsed as CartData.
     */
    @Suppress("LongParameterList")
    @HTTP(method = "DELETE", path = "carts/{storeId}/{language}/STANDARD/deleteItem", hasBody = true)
    fun removeCartEntryForCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Body deleteProductRequestData: DeleteCartProductRequestModel,
        @Query("isCartRequired") isCartRequired: Boolean,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String,
    ): Observable<CartData>

    /**
     * Posts to addItem with a service plan code but no accidentalCode, and parses the response as
     * AddExtendedWarrantyResponse instead of the generic add response.
     */
    @Suppress("LongParameterList")
    @FormUrlEncoded
    @POST("carts/{storeId}/{language}/STANDARD/addItem")
    fun addExtendedWarranty(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @Field("code") productCode: String,
        @Query("isCartRequired") isCartRequired: Boolean,
        @Field("qty") quantity: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Field("serviceProductCode") servicePlanCode: String,
        @Field("isOffer") isOffer: Boolean,
        @Query("guid") guid: String,
        @Field("offerId") offerId: String,
    ): Observable<AddExtendedWarrantyResponse>
}
