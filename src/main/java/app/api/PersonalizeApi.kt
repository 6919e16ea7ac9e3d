/*
 * Declares one suspending Retrofit GET to the personalize endpoint. Every argument is sent as a
 * query parameter, and the raw Response wraps a PersonalizationRoot body, so callers must check
 * success themselves.
 */
package app.api

import personalization.PersonalizationRoot
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PersonalizeApi {
    @GET("personalize")
    suspend fun getPersonalizedContent(
        @Query("apiKey") apiKey: String,
        @Query("apiClientKey") apiClientKey: String,
        @Query("placements") placements: String,
        @Query("userId") userId: String,
        @Query("sessionId") sessionId: String,
    ): Response<PersonalizationRoot>
}
