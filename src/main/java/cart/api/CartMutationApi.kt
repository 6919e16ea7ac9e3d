/*
 * Declares suspend Retrofit calls that add, update and delete entries on the STANDARD cart of a
 * store and language. Each call returns the raw retrofit2 Response, so an HTTP error status comes
 * back as a value the caller must check rather than as a thrown exception. Add and update send
 * product data as form fields. Delete sends a request model as the body of a DELETE.
 */
package cart.api

import app.cart.model.DeleteCartProductRequestModel
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Handles all mutating operations for the cart.
 */
interface CartMutationApi {

    /**
     * productCode goes into the URL path, while qty and offerId go into the form body.
     * isCartRequired and stopCartResponse both default to true, so Kotlin callers may leave them
     * out.
     */
    @Suppress("LongParameterList")
    @FormUrlEncoded
    @PUT("carts/{storeId}/{language}/STANDARD/entries/{product}/updateItem")
    suspend fun updateCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Path("product") productCode: String,
        @Query("isCartRequired") isCartRequired: Boolean = true,
        @Field("qty") quantity: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String = "",
        @Query("stopCartResponse") stopCartResponse: Boolean = true,
        @Field("offerId") offerId: String,
    ): retrofit2.Response<CartServiceAddUpdateResponse>

    /**
     * Unlike update and delete, isCartRequired defaults to false here. The Boolean isOffer is
     * form-encoded as the text true or false.
     */
    @FormUrlEncoded
    @POST("carts/{storeId}/{language}/STANDARD/addItem")
    suspend fun addToCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Field("code") productCode: String,
        @Query("isCartRequired") isCartRequired: Boolean = false,
        @Field("qty") quantity: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Field("serviceProductCode") servicePlanCode: String,
        @Field("isOffer") isOfferAvailable: Boolean,
        @Query("guid") guid: String = "",
        @Query("stopCartResponse") stopCartResponse: Boolean = true,
        @Field("offerId") offerId: String,
    ): retrofit2.Response<CartServiceAddUpdateResponse>

    /**
     * A plain DELETE annotation in Retrofit cannot carry a body, so the generic HTTP annotation
     * with hasBody set is needed to send the request model.
     */
    @Suppress("LongParameterList")
    @HTTP(method = "DELETE", path = "carts/{storeId}/{language}/STANDARD/deleteItem", hasBody = true)
    suspend fun deleteCart(
        @Path("storeId") storeId: String,
        @Path("language") langId: String,
        @Body deleteProductRequestData: DeleteCartProductRequestModel,
        @Query("isCartRequired") isCartRequired: Boolean = true,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("guid") guid: String = "",
        @Query("stopCartResponse") stopCartResponse: Boolean = true,
    ): retrofit2.Response<CartServiceAddUpdateResponse>
}
