/*
 * Declares the Retrofit endpoints for reading and updating the customer's preferences. Both return
 * the raw Response, so callers check the status codes themselves.
 */
package app.preferences

import sustainability.SustainabilityPreferenceRequestModel
import sustainability.SustainabilityPreferenceResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface CustomerPreferencesApi {
    /**
     * The repeated fields parameter limits the response to username and dradeRexOpted.
     */
    @GET("customers/preferences?fields=username&fields=dradeRexOpted")
    suspend fun fetchPreferences(): Response<SustainabilityPreferenceResponseModel>

    /**
     * The request model is sent as the body of a PATCH to the same path that the fetch reads.
     */
    @PATCH("customers/preferences")
    suspend fun updatePreferences(@Body request: SustainabilityPreferenceRequestModel): Response<SustainabilityPreferenceResponseModel>
}
