/*
 * Wraps CustomerPreferencesApi and forwards each call unchanged, returning the Retrofit Response
 * so that status and error handling stay with the caller. Both methods suspend, so they must be
 * called from a coroutine.
 */
package app.preferences

import sustainability.SustainabilityPreferenceRequestModel
import sustainability.SustainabilityPreferenceResponseModel
import retrofit2.Response
import javax.inject.Inject

class CustomerPreferencesRepository @Inject constructor(
    private val service: CustomerPreferencesApi
) {

    /**
     * Get customer preferences
     */
    suspend fun fetchPreferences(): Response<SustainabilityPreferenceResponseModel> {
        return service.fetchPreferences()
    }

    /**
     * Update customer preferences
     */
    suspend fun updatePreferences(request: SustainabilityPreferenceRequestModel): Response<SustainabilityPreferenceResponseModel> {
        return service.updatePreferences(request)
    }

}
