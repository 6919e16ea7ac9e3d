/*
 * Retrofit declarations for the four address operations, each returning an RxJava Observable.
 * Every path starts with the store id and language. Adding and editing send form-encoded fields
 * built from a string map.
 */
package app.remote.api

import com.jalladex.persistence.data.address.AddAddressResponse
import com.jalladex.persistence.data.address.AddressResponse
import com.jalladex.persistence.data.address.DeleteAddressResponse
import com.jalladex.persistence.data.address.EditAddressResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The user's addresses on RxJava (AddressViewModel2), on the paths of the address API.
 */
interface AddressApi2 {

    /**
     * Reads the user's whole address list; there is no paging parameter.
     */
    @GET("addresses/{storeId}/{language}")
    fun getAddresses(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
    ): Observable<AddressResponse>

    @POST("addresses/{storeId}/{language}")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    fun addAddress(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards String>,
    ): Observable<AddAddressResponse>

    /**
     * The address to delete is named only by the last path segment, and the call sends no fields.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @DELETE("addresses/{storeId}/{language}/{addressId}")
    fun deleteAddress(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("addressId") addressId: String,
    ): Observable<DeleteAddressResponse>

    /**
     * Same field map as addAddress, sent with PUT to the path of the address being edited.
     */
    @PUT("addresses/{storeId}/{language}/{addressId}")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    fun editAddress(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("addressId") addressId: String,
        @FieldMap params: Map<String, @JvmSuppressWildcards String>,
    ): Observable<EditAddressResponse>
}
