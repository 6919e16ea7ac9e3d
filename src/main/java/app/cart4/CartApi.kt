/*
 * Declares the Retrofit endpoints for the cart service, each returning an RxJava Observable that
 * performs the HTTP call when subscribed. Every path is built from the storeId and language
 * segments followed by a fixed STANDARD segment, and most calls also send latitude, longitude and
 * guid as query parameters. The addItem, updateItem and deleteItem endpoints are each declared
 * twice against the same URL: the WithWarranty variant adds the lm and often cp flags and parses
 * the body as AddExtendedWarrantyResponse instead of CartServiceAddUpdateResponse.
 */
package app.cart4

import app.cart.model.DeleteCartRequestModel
import app.cart.model.UpdateCartRequestModel
import app.cartrequest.AddToCartRequestModel
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse
import com.jalladex.persistence.data.checkout.cart.MergeCartResponse
import com.jalladex.persistence.data.checkout.cart.entry.AddExtendedWarrantyResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CartApi {

    @GET("carts/{storeId}/{language}/STANDARD/getCart")
    fun getCart(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("guid") guid: String,
        @Query("lm") lm: Boolean?,
        @Query("cp") cp: Boolean,
        @Query("nsp") nsp: String
    ):  Observable<CartData>

    /**
     * Shares its URL with addItem below and differs only in the extra lm flag and in deserialising
     * the reply into the warranty response type.
     */
    @POST("carts/{storeId}/{language}/STANDARD/addItem")
    fun addItemWithWarranty(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("isCartRequired") isCartRequired: Boolean,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude:String,
        @Query("guid") guid:String,
        @Query("lm") lm:Boolean?,
        @Body addToCartRequest: AddToCartRequestModel
    ): Observable<AddExtendedWarrantyResponse>

    /**
     * Same endpoint as addItemWithWarranty but without lm, so the parameter is never sent and the
     * reply is read as CartServiceAddUpdateResponse.
     */
    @POST("carts/{storeId}/{language}/STANDARD/addItem")
    fun addItem(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("isCartRequired") isCartRequired: Boolean,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude:String,
        @Query("guid") guid:String,
        @Body addToCartRequest: AddToCartRequestModel
    ): Observable<CartServiceAddUpdateResponse>

    @HTTP(method = "DELETE", path = "carts/{storeId}/{language}/STANDARD/deleteItem", hasBody = true)
    fun deleteItem(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("isCartRequired") onlyCart: Boolean,
        @Query("nsp") nsp: String,
        @Query("latitude") latitude : String,
        @Query("longitude") longitude : String,
        @Query("guid") guid : String,
        @Body deleteCartRequestModel: DeleteCartRequestModel
    ): Observable<CartServiceAddUpdateResponse>

    /**
     * The Kotlin parameter is named onlyCart but is sent as the isCartRequired query key.
     */
    @PUT("carts/{storeId}/{language}/STANDARD/updateItem")
    fun updateItem(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("isCartRequired") onlyCart: Boolean,
        @Query("latitude") latitude : String,
        @Query("longitude") longitude : String,
        @Query("guid") guid : String,
        @Body updateCartRequest: UpdateCartRequestModel
    ): Observable<CartServiceAddUpdateResponse>

    /**
     * Kotlin callers that leave out isCartRequired send true; no request body is sent, only path
     * and query values.
     */
    @POST("carts/{storeId}/{language}/STANDARD/mergeCart")
    fun mergeCart(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("latitude") latitude : String,
        @Query("longitude") longitude : String,
        @Query("guid") guid : String,
        @Query("isCartRequired") isCartRequired: Boolean = true,
        @Query("lm") lm:Boolean?
    ): Observable<MergeCartResponse>

    /**
     * Same URL as updateItem; the nullable lm and the required cp flag are added and the reply is
     * parsed as AddExtendedWarrantyResponse.
     */
    @PUT("carts/{storeId}/{language}/STANDARD/updateItem")
    fun updateItemWithWarranty(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("isCartRequired") onlyCart: Boolean,
        @Query("latitude") latitude : String,
        @Query("longitude") longitude : String,
        @Query("guid") guid : String,
        @Query("lm") lm:Boolean?,
        @Query("cp") cp: Boolean,
        @Body updateCartRequest: UpdateCartRequestModel
    ): Observable<AddExtendedWarrantyResponse>

    @HTTP(method = "DELETE", path = "carts/{storeId}/{language}/STANDARD/deleteItem", hasBody = true)
    fun deleteItemWithWarranty(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("isCartRequired") onlyCart: Boolean,
        @Query("nsp") nsp: String,
        @Query("latitude") latitude : String,
        @Query("longitude") longitude : String,
        @Query("guid") guid : String,
        @Query("lm") lm:Boolean?,
        @Query("cp") cp: Boolean,
        @Body deleteCartRequestModel: DeleteCartRequestModel
    ): Observable<AddExtendedWarrantyResponse>
}
