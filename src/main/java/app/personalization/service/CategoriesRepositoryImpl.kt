/*
 * Implements CategoriesRepository2 by asking HomeNavRecommendationSource for home navigation
 * placements, with the source supplied through the injected constructor.
 */
package app.personalization.service

import com.cysanex.base.model.data.Response
import com.cysanex.base.model.data.getApiResponse
import javax.inject.Inject
import personalization.PersonalizationRoot
import recommendation.HomeNavRecommendationSource

class CategoriesRepositoryImpl @Inject constructor(
    private val personlizationCategoriesRemoteService: HomeNavRecommendationSource
) : CategoriesRepository2 {
    /**
     * The fetch runs inside getApiResponse, which yields the Response result.
     */
    override suspend fun getCategories(): Response<PersonalizationRoot> = getApiResponse {
        personlizationCategoriesRemoteService.fetchHomeNavPlacements()
    }
}
