/*
 * Declares RxJava Retrofit calls that check a phone number's status for a store and language and
 * that fetch the list of country dialling codes; each request is sent when its Observable is
 * subscribed.
 */
package com.cysanex.base.feature.address.remote

import com.jalladex.persistence.data.address.PhoneNumberStatusRequest
import com.jalladex.persistence.data.address.PhoneNumberStatusResponse
import com.jalladex.persistence.data.base.BaseResponse
import app.country2.GuestCountry
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CheckPhoneNumberStatusAPI {

    @Headers("Accept: application/json")
    @POST("users/{storeId}/{language}/checkPhoneNumber")
    fun checkPhoneNumberStatus(
        @Path("storeId") storeId: String?,
        @Path("language") language: String?,
        @Body login_response: PhoneNumberStatusRequest
    ): Observable<PhoneNumberStatusResponse>

    /**
     * The list and its items may be null, so callers must filter before use.
     */
    @GET("unmannedstore/countryphonecodes")
    fun getCountryPhoneNumberCodeList(): Observable<BaseResponse<List<GuestCountry?>?>>
}
