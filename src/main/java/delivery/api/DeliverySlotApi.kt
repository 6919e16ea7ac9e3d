/*
 * Declares Retrofit endpoints for delivery slots, the delivery drawer, click-and-collect pickup
 * and cart address updates, each returning an RxJava Single of the parsed response. Every path
 * begins with a store id and language code, and cart calls add a cart id segment. Most calls send
 * the stcl flag as a query parameter. Several also take a map whose entries Retrofit appends as
 * extra query parameters.
 */
package delivery.api

import com.jalladex.carrefouruae.data.model.deliverySlot.AvailableDeliverySlots
import com.jalladex.carrefouruae.data.model.deliverySlot.DeliverySlotData
import com.jalladex.carrefouruae.data.model.deliverySlot.DeliverySlotOpenInfo
import com.jalladex.carrefouruae.data.model.deliverySlot.DeliverySlotRequest
import com.jalladex.carrefouruae.data.model.deliverySlot.MySelectedSlot
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.shipment.ClickCollectPickupStoresResponse
import com.jalladex.persistence.data.deliveryslots.ReserveDeliverySlotResponse

import io.reactivex.rxjava3.core.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DeliverySlotApi {

    /**
     * The return type is declared nullable, so callers must check it before subscribing. stcl is
     * written as true or false, and each queryMap entry becomes a further query parameter.
     */
    @GET("stores/{storeId}/{languageCode}/deliveryslots")
    fun getAvailableDeliverySlots(@Path("storeId") storeId: String?,
                                  @Path("languageCode") languageId: String?,
                                  @Query("stcl") stcl: Boolean,
                                  @QueryMap queryMap: HashMap<String, String>): Single<AvailableDeliverySlots>?

    @GET("carts/{storeId}/{languageCode}/deliveryDrawer")
    fun getDeliveryDrawerInfo(@Path("storeId") storeId: String?,
                              @Path("languageCode") languageId: String?,
                              @Query("pos-no") posNumberOfStore: String?,
                              @Query("zone-id") zoneId: String?,
                              @Query("stcl") stcl: Boolean): Single<DeliverySlotOpenInfo>?

    @POST("carts/{storeId}/{languageCode}/delivery-slots")
    fun createDeliverySlots(@Path("storeId") storeId: String?,
                            @Path("languageCode") languageCode: String?,
                            @Query("stcl") stcl: Boolean,
                            @Body deliverySlotRequest: DeliverySlotRequest?): Single<DeliverySlotData>

    @PUT("carts/{storeId}/{languageCode}/{cartId}/updateDeliverySlot")
    fun updateDeliverySlot(@Path("storeId") storeId: String?,
                           @Path("languageCode") languageId: String?,
                           @Path("cartId") cartId: String?,
                           @Query("slotCode") slotCode: String?,
                           @Query("stcl") stcl: Boolean,
                           @QueryMap queryMap: HashMap<String, String>): Single<CartData>

    /**
     * The Single may be null, so callers must handle it.
     */
    @GET("carts/{storeId}/{languageCode}/{cartId}/selected-slots")
    fun getSelectedSlots(@Path("storeId") storeId: String?,
                         @Path("languageCode") languageId: String?,
                         @Path("cartId") cartId: String?,
                         @Query("stcl") stcl: Boolean,
                         @QueryMap queryMap: HashMap<String, String>): Single<MySelectedSlot>?

    @FormUrlEncoded
    @PUT("carts/{storeId}/{languageCode}/{cartId}/delivery-slots")
    fun setCartDeliverySlot(@Path("storeId") storeId: String?,
                            @Path("languageCode") languageId: String?,
                            @Path("cartId") cartId: String?,
                            @Field("slotCode") slotCode: String?,
                            @Query("stcl") stcl: Boolean,
                            @QueryMap queryMap: HashMap<String, String>): Single<CartData>

    /**
     * Lists click-and-collect pickup stores using only the store and language, with no cart
     * involved.
     */
    @GET("stores/{storeId}/{languageCode}/cnc/pickup-stores")
    fun getClickCollectPickupStores(@Path("storeId") storeId: String?,
                                    @Path("languageCode") languageId: String?): Single<ClickCollectPickupStoresResponse>

    /**
     * The pickup store name fills a path segment, which Retrofit URL-encodes by default, so a name
     * containing spaces still forms one valid segment.
     */
    @GET("stores/{storeId}/{languageCode}/{pickupStoreName}/deliveryslots")
    fun getPickupStoreDeliverySlots(@Path("storeId") storeId: String?,
                                    @Path("languageCode") languageId: String?,
                                    @Path("pickupStoreName") storeName: String?): Single<AvailableDeliverySlots>

    /**
     * Returns a slot reservation response rather than the cart. The map goes out as query
     * parameters despite its name, and Retrofit rejects a null key or value in it while building
     * the request. checkoutType is left out of the URL when null, while the three non-null
     * parameters are always sent.
     */
    @PUT("carts/{storeId}/{languageCode}/{cartId}/addresses")
    fun updateCartAddress(@Path("storeId") storeId: String?,
                          @Path("languageCode") languageId: String?,
                          @Path("cartId") cartId: String?,
                          @Query("addressId") addressId: String?,
                          @QueryMap paramBodyMap: HashMap<String?, String?>,
                          @Query("isNewCartService") isNewCheckout: Boolean,
                          @Query("payment_arch") paymentArch: String,
                          @Query("sustainabilityConsent") sustainableConsent: String,
                          @Query("checkoutType") checkoutType: String?):
        Single<ReserveDeliverySlotResponse>

    /**
     * Sets the click-and-collect store and slot through a GET with every choice in the query
     * string. A null cncStore or slotCode is omitted from the URL, and the response is the updated
     * cart.
     */
    @GET("carts/{storeId}/{languageCode}/{cartId}/setSlotsClickAndCollect")
    fun setClickAndCollectSlots(@Path("storeId") storeId: String?,
                                @Path("languageCode") languageId: String?,
                                @Path("cartId") cartId: String?,
                                @QueryMap paramBodyMap: HashMap<String?, String?>,
                                @Query("includeShipments") includeShipments: Boolean,
                                @Query("cncStore") cncStore: String?,
                                @Query("slotCode") selectedSlot: String?,
                                @Query("checkStock") checkStock: Boolean
    ): Single<CartData>
}
