/*
 * Declares the Retrofit call that fetches a user's mobile FendeMex availability for a store and
 * language. It returns the raw Response, so callers can check both the HTTP status and the body.
 */
package app.di.providers

import com.jalladex.persistence.data.base.BaseResponse
import app.velvevia.profile.SCNGServiceAvailabilityResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds this in FendeMexModule, and the suspend call must run inside a coroutine.
 */
interface FendeMexApi {

    /**
     * Both defaults use the name fields, so Retrofit repeats it:
     * ?fields=username&fields=isMobileFendeMexEnabled.
     */
    @GET("users/{storeId}/{languageCode}")
    suspend fun fendeMexAvailable(
        @Path("storeId") storeId: String,
        @Path("languageCode") languageCode: String,
        @Query("fields") username: String = "username",
        @Query("fields") isMobileFendeMexEnabled: String = "isMobileFendeMexEnabled",
    ): Response<BaseResponse<SCNGServiceAvailabilityResponse>>
}
