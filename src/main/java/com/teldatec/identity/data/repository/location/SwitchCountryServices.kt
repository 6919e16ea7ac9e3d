package com.teldatec.identity.data.repository.location

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse
import com.teldatec.identity.data.models.profile.ProfileData
import io.reactivex.rxjava3.core.s_2
import retrofit2.http.GET
import retrofit2.http.Path

interface SwitchCountryServices {
    /**
     * storeId and language fill the path in that order.
     */
    @GET("users/{storeId}/{language}/switchingOfCountry")
    fun switchCountry(
        @Path("storeId") storeId: String, @Path("language") language: String
    ): s_2<SwitchCountryResponse>

    /**
     * Same path as switchCountry without the final segment; returns profile data.
     */
    @GET("users/{storeId}/{language}")
    fun getProfile(
        @Path("storeId") storeId: String, @Path("language") language: String
    ): s_2<BaseResponse<ProfileData>>
}
