/*
 * Retrofit declarations for the notify-me service. One GET reads or sets the notification switch
 * with user, app and location details in headers and query. One POST and one DELETE set and cancel
 * a product alert for an email address. Store and language are path segments in every call.
 */
package app.remote.api

import com.jalladex.carrefouruae.data.model.product.NotifyMeResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The notify-me service: the product page's notification switch, and the back-in-stock alert of a
 * product for an email address (set and cancelled).
 */
interface NotifyMeApi {

    /**
     * The store appears twice: the path storeId and a separate storeId header from areaStoreId.
     * Retrofit drops a null header or query value, but a null path value makes the call throw, so
     * the store and language codes must be non-null.
     */
    @GET("v1/notify-me/{storeId}/{langCode}")
    fun notifyMe(
        @Header("userId") customerId: String?,
        @Path("langCode") langCode: String?,
        @Path("storeId") storeId: String?,
        @Header("appId") appId: String,
        @Header("userRole") userRole: String,
        @Query("isLoggedIn") isLoggedIn: Boolean,
        @Query("enabled") enabled: Boolean,
        @QueryMap locationParams: HashMap<String, String>,
        @Header("storeId") areaStoreId: String?,
        @Query("pline") pline: String?,
        @Header("platform") platform: String
    ): Observable<NotifyMeResponse>

    /**
     * A null productType or isOffer is left out of the query; the email is always sent.
     */
    @POST("v1/notify-me/{storeId}/{langCode}/products/{productId}")
    fun setProductNotification(
        @Path("storeId") storeId: String?,
        @Path("langCode") langCode: String?,
        @Path("productId") productId: String?,
        @Query("productType") productType: String?,
        @Query("isOffer") isOffer: Boolean?,
        @Query("email") email: String
    ): Observable<NotifyMeResponse>

    /**
     * Cancels the alert for the same product and email; unlike the POST, it sends no isOffer.
     */
    @DELETE("v1/notify-me/{storeId}/{langCode}/products/{productId}")
    fun cancelProductNotification(
        @Path("storeId") storeId: String?,
        @Path("langCode") langCode: String?,
        @Path("productId") productId: String?,
        @Query("productType") productType: String?,
        @Query("email") email: String
    ): Observable<NotifyMeResponse>
}
