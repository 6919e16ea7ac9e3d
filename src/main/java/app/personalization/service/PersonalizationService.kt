/*
 * Declares the suspend calls for recommendation placements and product listings, each returning a
 * Response around a BaseResponse payload.
 */
package app.personalization.service

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.SearchWithProductFiltersBody
import com.jalladex.persistence.data.personlization.RRPlacementRequestData
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.model.data.Response
import recommendation.PlacementResponse
import recommendation.ProductsResponseData

interface PersonalizationService {
    suspend fun getPlacement(rRPlacementRequestData: RRPlacementRequestData): Response<BaseResponse<PlacementResponse>>

    suspend fun searchProducts(searchWithProductFiltersBody: SearchWithProductFiltersBody): Response<BaseResponse<ProductsResponseData>>

    /**
     * Only placementName, queryMap and isDynamic are required; the rest default to null or an
     * empty criteria string, so callers can omit them.
     */
    suspend fun getManualCarousels(
        placementName: String,
        queryMap: Map<String, String>,
        isDynamic: Boolean,
        mappingSourceToDynamic: Boolean? = null,
        sourceCriteria: String = "",
        deliveryTypeCategory: DeliveryTypeCategory? = null
    ): Response<BaseResponse<ProductsResponseData>>

    /**
     * Looks up a placement by id, sending requestData alongside it.
     */
    suspend fun getPlacementById(
        id: String,
        requestData: RRPlacementRequestData
    ): Response<BaseResponse<PlacementResponse>>
}
