/*
 * Implements PersonalizationService as a thin pass-through to RecommendationApi: each method
 * forwards its arguments unchanged to one API call and wraps that call in getApiResponse, giving
 * the Response type the interface promises. It holds no state beyond the injected API.
 */
package app.personalization.service

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.SearchWithProductFiltersBody
import com.jalladex.persistence.data.personlization.RRPlacementRequestData
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.model.data.Response
import com.cysanex.base.model.data.getApiResponse
import javax.inject.Inject
import recommendation.PlacementResponse
import recommendation.ProductsResponseData
import recommendation.RecommendationApi

class PersonalizationServiceImpl @Inject constructor(private val personlizationRemoteService: RecommendationApi) : PersonalizationService {

    override suspend fun getPlacement(rRPlacementRequestData: RRPlacementRequestData): Response<BaseResponse<PlacementResponse>> = getApiResponse {
        personlizationRemoteService.fetchRRPlacement(data = rRPlacementRequestData)
    }

    /**
     * Default values belong to the interface declaration, so calls through PersonalizationService
     * still get the null and empty-string defaults here; arguments reach fetchProducts in the same
     * order.
     */
    override suspend fun getManualCarousels(placementName: String, queryMap: Map<String, String>,
                                            isDynamic: Boolean, mappingSourceToDynamic: Boolean?,
                                            sourceCriteria: String, deliveryTypeCategory: DeliveryTypeCategory?): Response<BaseResponse<ProductsResponseData>> = getApiResponse {
        personlizationRemoteService.fetchProducts(placementName,queryMap,isDynamic,mappingSourceToDynamic,sourceCriteria,deliveryTypeCategory)
    }

    override suspend fun getPlacementById(
        id: String,
        requestData: RRPlacementRequestData
    ): Response<BaseResponse<PlacementResponse>> = getApiResponse {
        // The id parameter maps to fetchSingleSourceProducts' providerId argument.
        personlizationRemoteService.fetchSingleSourceProducts(
            providerId = id,
            data = requestData
        )
    }

    override suspend fun searchProducts(
        searchWithProductFiltersBody: SearchWithProductFiltersBody
    ): Response<BaseResponse<ProductsResponseData>> = getApiResponse {
        // The search body goes straight to searchWithProductFilters.
        personlizationRemoteService.searchWithProductFilters(searchWithProductFiltersBody)
    }

}
