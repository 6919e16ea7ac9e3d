/*
 * Declares the suspending calls for recommendation placements and product lists. Each call returns
 * the Retrofit Response around a BaseResponse, so callers must check both the HTTP status and the
 * body. Two calls give PlacementResponse and two give ProductsResponseData.
 */
package recommendation

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.SearchWithProductFiltersBody
import com.jalladex.persistence.data.personlization.RRPlacementRequestData
import com.cysanex.base.model.data.DeliveryTypeCategory
import recommendation.PlacementResponse
import recommendation.ProductsResponseData
import retrofit2.Response

interface RecommendationApi {
    suspend fun fetchRRPlacement(data: RRPlacementRequestData): Response<BaseResponse<PlacementResponse>>
    suspend fun searchWithProductFilters(body: SearchWithProductFiltersBody): Response<BaseResponse<ProductsResponseData>>
    /**
     * In the repository, a non-null refresh selects the endpoint that takes the refresh value, and
     * a non-null category replaces the stored delivery type for this call.
     */
    suspend fun fetchProducts(
        placementId: String,
        filters: Map<String, String>,
        isNewCarousel: Boolean,
        refresh: Boolean?,
        intent: String,
        category: DeliveryTypeCategory?
    ): Response<BaseResponse<ProductsResponseData>>

    /**
     * Fetches placement products from the single-source product service.
     *
     * @param providerId The provider ID sent with the request
     * @param data The placement request payload
     */
    suspend fun fetchSingleSourceProducts(
        providerId: String,
        data: RRPlacementRequestData
    ): Response<BaseResponse<PlacementResponse>>
}
