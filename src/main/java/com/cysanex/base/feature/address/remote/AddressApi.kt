/*
 * Declares the Retrofit endpoints for listing, adding, editing and deleting a customer's saved
 * addresses, and for attaching one of them to a cart. Every path starts with the store id and
 * language. Each method is a suspend function that returns a raw Response. An HTTP error status
 * therefore comes back as a value whose code and error body the caller must check, while
 * connection failures still throw. The add and edit calls send the address as a form-encoded body
 * built from a string map.
 */
package com.cysanex.base.feature.address.remote

import com.jalladex.persistence.data.address.AddAddressResponse
import com.jalladex.persistence.data.address.AddressResponse
import com.jalladex.persistence.data.address.DeleteAddressResponse
import com.jalladex.persistence.data.address.EditAddressResponse
import com.jalladex.persistence.data.deliveryslots.ReserveDeliverySlotResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AddressApi {

    /**
     * Retrofit leaves out a null query parameter, so passing null for includeUnverifiedAddresses
     * sends no filter at all, which is different from sending false.
     */
    @GET("addresses/{storeId}/{language}")
    suspend fun getAddress(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("includeUnverifiedAddresses") includeUnverifiedAddresses: Boolean?,
        @Query("isMapLocationCXEnabled") isMapLocationCXEnabled: Boolean
    ): Response<AddressResponse>

    @POST("addresses/{storeId}/{language}")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    suspend fun addAddress(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards String>
    ): Response<AddAddressResponse>

    /**
     * The address is chosen only by the addressId path segment, and the edited fields travel in
     * the form body as they do for add.
     */
    @PUT("addresses/{storeId}/{language}/{addressId}")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    suspend fun editAddress(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("addressId") addressId: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards String>
    ): Response<EditAddressResponse>

    /**
     * The call sends no request body, so the address to remove is identified only by the three
     * path segments.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @DELETE("addresses/{storeId}/{language}/{addressId}")
    suspend fun deleteAddress(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("addressId") addressId: String
    ): Response<DeleteAddressResponse>

    /**
     * Every value travels in the URL and there is no body; entries in params are added next to the
     * named query parameters, and a null checkoutType is left out of the query string.
     */
    @PUT("carts/{storeId}/{languageCode}/{cartId}/addresses")
    suspend fun setAddress(
        @Path("storeId") storeId: String,
        @Path("languageCode") languageCode: String,
        @Path("cartId") cartId: String,
        @Query("addressId") addressId: String,
        @QueryMap params: HashMap<String, String>,
        @Query("isNewCartService") isNewCartService: Boolean,
        @Query("payment_arch") paymentArch: String,
        @Query("sustainabilityConsent") sustainabilityConsent: String,
        @Query("checkoutType") checkoutType: String?,
        @Query("cp") cp: Boolean
    ): Response<ReserveDeliverySlotResponse>
}
