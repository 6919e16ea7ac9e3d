/*
 * Reads and sets the bag option by delegating to the customer preferences repository. Both calls
 * suspend, so they run inside a coroutine. Each returns the raw Retrofit Response, which leaves
 * status and body checks to the caller.
 */
package datamanager

import app.preferences.CustomerPreferencesRepository
import retrofit2.Response
import sustainability.SustainabilityPreferenceRequestModel
import sustainability.SustainabilityPreferenceResponseModel
import javax.inject.Inject

/**
 * The customer's bag option (dradeRexOpted) read and changed through their preferences.
 */
class SubstituteBagDataManager @Inject constructor(
    private val repository: CustomerPreferencesRepository
) {

    suspend fun getBagOption(): Response<SustainabilityPreferenceResponseModel> =
        repository.fetchPreferences()

    /**
     * The flag is the request model's only constructor argument.
     */
    suspend fun updateBagOption(enabled: Boolean): Response<SustainabilityPreferenceResponseModel> =
        repository.updatePreferences(SustainabilityPreferenceRequestModel(enabled))
}
