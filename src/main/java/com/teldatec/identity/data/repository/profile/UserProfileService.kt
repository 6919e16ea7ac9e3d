/*
 * Retrofit endpoints that read a user profile and change its contact phone, both addressed by
 * storeId and language path segments. Each suspends and returns the raw Response, so callers check
 * the HTTP status themselves.
 */
package com.teldatec.identity.data.repository.profile

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.user.UserPhoneResponse
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.data.models.profile.ProfileNumberRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface UserProfileService {

    @GET("users/{storeId}/{language}")
    suspend fun getProfile(
        @Path("storeId") storeId: String,
        @Path("language") language: String
    ): Response<BaseResponse<ProfileData>>

    /**
     * Uses PATCH on the contacts sub-path and wraps its result in MatrixBaseResponse, unlike
     * getProfile's BaseResponse.
     */
    @PATCH("users/{storeId}/{language}/contacts")
    suspend fun updateUserPhoneNumber(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body request: ProfileNumberRequest
    ): Response<MatrixBaseResponse<UserPhoneResponse>>
}
