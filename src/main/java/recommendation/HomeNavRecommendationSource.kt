/*
 * Suspending fetch of home navigation placements that returns the raw Retrofit response.
 */
package recommendation

import personalization.PersonalizationRoot
import retrofit2.Response

interface HomeNavRecommendationSource {
    suspend fun fetchHomeNavPlacements(): Response<PersonalizationRoot>
}
