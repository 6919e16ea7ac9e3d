/*
 * Builds one personalization request for the nine home-page navigation placements and returns the
 * Retrofit response unchanged. It takes the API key and client ID from the country configuration
 * and the user and session identifiers from the session. Nothing is cached, so every call reads
 * these values again.
 */
package recommendation

import app.api.PersonalizeApi
import personalization.PersonalizationRoot
import retrofit2.Response
import session.SessionApplication
import app.country.CountryConfigManager
import javax.inject.Inject

class HomeNavRecommendationSourceImpl @Inject constructor(
    private val richRelevanceService: PersonalizeApi
) : HomeNavRecommendationSource {

    override suspend fun fetchHomeNavPlacements(): Response<PersonalizationRoot> {
        // A missing key or client ID falls back to an empty string, so the request is still sent
        // rather than failing here.
        val apiKey = CountryConfigManager.getRichRelevanceApiKey() ?: ""
        val clientApiKey = CountryConfigManager.getRichRelevanceClientId() ?: ""
        val userId = SessionApplication.getProfile().userID
        val sessionId = SessionApplication.getBeaconRegistration()
        // Placements nav1 to nav9 are joined with '|' so that all of them are requested in a
        // single call.
        val placementIds = "home_page.nav1|home_page.nav2|home_page.nav3|home_page.nav4|home_page.nav5|home_page.nav6|home_page.nav7|home_page.nav8|home_page.nav9"
        return richRelevanceService.getPersonalizedContent(apiKey, clientApiKey, placementIds, userId, sessionId)
    }
}
