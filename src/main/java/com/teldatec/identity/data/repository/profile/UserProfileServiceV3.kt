/*
 * Declares the same two customer endpoints as UserProfileServiceV2, with identical paths,
 * parameters and response types. Requests made through the two interfaces can differ only by the
 * Retrofit base URL each is built with.
 */
package com.teldatec.identity.data.repository.profile

import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.data.models.profile.NewProfile
import com.teldatec.identity.data.models.profile.UserProfileUpdateResponse
import com.teldatec.identity.domain.login.models.user.FindUsers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserProfileServiceV3 {

    @GET("customers/check")
    suspend fun checkUser(
        @Query("phone") phone: String
    ): Response<MatrixBaseResponse<FindUsers>>

    @PUT("customers")
    suspend fun updateProfile(
        @Body profile: NewProfile
    ): Response<MatrixBaseResponse<UserProfileUpdateResponse>>


}
