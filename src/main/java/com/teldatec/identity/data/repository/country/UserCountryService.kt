/*
 * Retrofit definition of the PUT request that sets a user's country, with the store id and
 * language filling the path and the change body serialized as the request body.
 */
package com.teldatec.identity.data.repository.country

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.domain.country.ChangeCountryBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserCountryService {
    @PUT("users/{storeId}/{language}/country")
    suspend fun setCountryOfOperations(@Path("storeId") storeId: String, @Path("language") language: String, @Body changeCountryBody: ChangeCountryBody): Response<BaseResponse<String>>
}
