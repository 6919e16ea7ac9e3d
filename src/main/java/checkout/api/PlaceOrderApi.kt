/*
 * Retrofit calls for placing an order, each returning an RxJava Observable of `PlaceOrderData`.
 * Five methods post to the same `createAndUpdate` path and differ only in what they send: a JSON
 * body or none, and which card-related query parameters are included. `submitOrder` posts instead
 * to an order-specific `submitAndUpdate` path. Retrofit leaves out null `@Query` values and a null
 * `NICnumber` header, so nullable parameters are sent only when set.
 */
package checkout.api

import com.jalladex.carrefouruae.api.model.paymentMode.CreateOrUpdateOrderRequestBody
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.SubmitOrderRequestBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PlaceOrderApi {
    /**
     * Sends cart, device and app details as query parameters and the order data as a JSON body;
     * `map` adds further query parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/{storeId}/{language}/createAndUpdate")
    fun createOrUpdateOrder(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("cartId") cartId: String,
        @QueryMap map: Map<String, String>,
        @Query("clientId") clientId: String,
        @Query("deviceID") deviceId: String,
        @Query("deviceIp") deviceIp: String,
        @Query("fields") fields: String,
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Header("NICnumber") NICnumber: String?,
        @Body body: CreateOrUpdateOrderRequestBody
    ): Observable<PlaceOrderData>

    /**
     * Compared with `createOrUpdateOrder`, this adds `stcl`, the USD flag and four nullable card
     * fields. For example, a null `tenure` leaves `tenure=` out of the URL entirely. Query
     * parameters appear in the URL in the order of the parameters here.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/{storeId}/{language}/createAndUpdate")
    fun createOrUpdateOrderWithCard(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @QueryMap map: Map<String, String>,
        @Query("cartId") cartId: String,
        @Query("clientId") clientId: String,
        @Query("deviceID") deviceId: String,
        @Query("deviceIp") deviceIp: String,
        @Query("fields") fields: String,
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("stcl") stcl: Boolean,
        @Body body: CreateOrUpdateOrderRequestBody,
        @Query("isCheckoutDotComSupported") isCheckoutDotComSupported: Boolean?,
        @Query("isSavedCard") isSavedCard: Boolean?,
        @Query("binCode") binCode: String?,
        @Query("tenure") tenure: String?,
        @Query("is_usd_selected") isUSDPayment: Boolean,
        @Header("NICnumber") NICnumber:String?
    ): Observable<PlaceOrderData>

    /**
     * Has no body and no Content-Type header; everything, including the card fields, travels in
     * the URL.
     */
    @POST("orders/{storeId}/{language}/createAndUpdate")
    fun createOrUpdateOrderByQuery(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @QueryMap map: Map<String, String>,
        @Query("cartId") cartId: String,
        @Query("clientId") clientId: String,
        @Query("deviceID") deviceId: String,
        @Query("deviceIp") deviceIp: String,
        @Query("fields") fields: String,
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("stcl") stcl: Boolean,
        @Query("isCheckoutDotComSupported") isCheckoutDotComSupported: Boolean?,
        @Query("isSavedCard") isSavedCard: Boolean?,
        @Query("binCode") binCode: String?,
        @Query("tenure") tenure: String?,
        @Query("is_usd_selected") isUSDPayment: Boolean,
        @Header("NICnumber") NICnumber:String?
    ): Observable<PlaceOrderData>

    /**
     * Has no body. `isSavedCard` and `isCheckoutDotComSupported` are non-null, so they are always
     * sent, while `binCode` is sent only when it is not null.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/{storeId}/{language}/createAndUpdate")
    fun createOrUpdateOrderSavedCard(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("cartId") cartId: String,
        @QueryMap map: Map<String, String>,
        @Query("clientId") clientId: String,
        @Query("deviceID") deviceId: String,
        @Query("deviceIp") deviceIp: String,
        @Query("fields") fields: String,
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("isSavedCard") isSaveCard: Boolean,
        @Query("isCheckoutDotComSupported") isCheckoutDotComSupported: Boolean,
        @Header("NICnumber") NICnumber: String?,
        @Query("binCode") binCode: String?
    ): Observable<PlaceOrderData>

    /**
     * The order is addressed by the `orderId` path segment, and the submit details go in the JSON
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/{storeId}/{language}/{orderId}/submitAndUpdate")
    fun submitOrder(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("orderId") orderId: String,
        @Query("cartId") cartId: String,
        @QueryMap map: Map<String, String>,
        @Query("clientId") clientId: String,
        @Query("deviceID") deviceId: String,
        @Query("deviceIp") deviceIp: String,
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Body body: SubmitOrderRequestBody
    ): Observable<PlaceOrderData>

    /**
     * Both maps are appended as query parameters, so `cartId`, `clientId` and the like must come
     * from them. A key present in both maps appears twice in the URL rather than one value
     * replacing the other.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/{storeId}/{language}/createAndUpdate")
    fun createOrUpdateOrderFromMaps(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @QueryMap map:Map<String, String>,
        @QueryMap queryMaps: Map<String, String>,
        @Query("isSavedCard") isSaveCard: Boolean,
        @Query("isCheckoutDotComSupported") isCheckoutDotComSupported: Boolean,
        @Header("NICnumber") NICnumber: String?,
        @Body body: CreateOrUpdateOrderRequestBody
    ): Observable<PlaceOrderData>

}
