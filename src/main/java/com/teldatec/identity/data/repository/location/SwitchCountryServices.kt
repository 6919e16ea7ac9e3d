/*
 * Retrofit endpoints, exposed as RxJava Observables, for switching a user's country and fetching
 * the profile, both addressed by store id and language path segments.
 */
package com.teldatec.identity.data.repository.location

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse
import com.teldatec.identity.data.models.profile.ProfileData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface SwitchCountryServices {
    /**
     * Both path values are non-null and are substituted, URL-encoded, into the path.
     */
    @GET("users/{storeId}/{language}/switchingOfCountry")
    fun switchCountry(
        @Path("storeId") storeId: String, @Path("language") language: String
    ): Observable<SwitchCountryResponse>

    @GET("users/{storeId}/{language}")
    fun getProfile(
        @Path("storeId") storeId: String, @Path("language") language: String
    ): Observable<BaseResponse<ProfileData>>
}
