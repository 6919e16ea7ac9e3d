/*
 * Implements RecommendationApi. On every call it reads the delivery type, the offline-hours state,
 * the store ID, the language and, for product lists, the currency from shared preferences.
 * ProductPriceHelper turns the delivery state into a parameter map, and the request then goes to
 * one of two services: the relevance service for placements or the products service for product
 * lists. Responses are passed back as received.
 */
package recommendation

import app.api.ProductsApi
import app.api.RelevanceApi
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.SearchWithProductFiltersBody
import com.jalladex.persistence.data.personlization.RRPlacementRequestData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import recommendation.PlacementResponse
import recommendation.ProductsResponseData
import javax.inject.Inject
import retrofit2.Response

class RecommendationRepository @Inject constructor(
    private val singleSourceProductService: RelevanceApi,
    private val manualCarouselProductService: ProductsApi,
    private val sharedPreferences: BaseSharedPreferences
) : RecommendationApi {
    /**
     * The cart-bundling toggle is read on first use and then cached for the life of this
     * repository, so later toggle changes are not seen by this instance.
     */
    private val featureEnabledLazy = lazy { FeatureToggleHelperImp.isFeatureSupported("common.cart_bundling.enabled") }

    private val isFeatureEnabled: Boolean
        get() = featureEnabledLazy.value

    override suspend fun fetchRRPlacement(data: RRPlacementRequestData): Response<BaseResponse<PlacementResponse>> {
        val deliveryMethod = sharedPreferences.deliveryTypeCategory
        val isOfflineHours = sharedPreferences.isNowOfflineHours()
        val deliveryParams = ProductPriceHelper.buildDeliveryParams(deliveryMethod, isOfflineHours)
        return singleSourceProductService.postKeywordPlacement(
            deliveryParams,
            isFeatureEnabled,
            sharedPreferences.tryToGetStoreID(),
            sharedPreferences.currentLanguage,
            data
        )
    }

    /**
     * Unlike the other three calls, this one does not send the cart-bundling flag.
     */
    override suspend fun searchWithProductFilters(body: SearchWithProductFiltersBody): Response<BaseResponse<ProductsResponseData>> {
        val deliveryMethod = sharedPreferences.deliveryTypeCategory
        val isOfflineHours = sharedPreferences.isNowOfflineHours()
        val deliveryParams = ProductPriceHelper.buildDeliveryParams(deliveryMethod, isOfflineHours)
        return manualCarouselProductService.getProductsForManualCarouselsWithFilters(
            deliveryParams,
            sharedPreferences.tryToGetStoreID(),
            sharedPreferences.currentLanguage,
            body
        )
    }

    override suspend fun fetchProducts(
        placementId: String,
        filters: Map<String, String>,
        isNewCarousel: Boolean,
        refresh: Boolean?,
        intent: String,
        category: DeliveryTypeCategory?
    ): Response<BaseResponse<ProductsResponseData>> {
        // A passed category overrides the stored delivery type and tells buildDeliveryParams that
        // the category changed. Null keeps the stored type.
        val isCategoryChanged = category != null
        val deliveryMethod = category ?: sharedPreferences.deliveryTypeCategory
        val isOfflineHours = sharedPreferences.isNowOfflineHours()
        val deliveryParams = ProductPriceHelper.buildDeliveryParams(deliveryMethod, isOfflineHours, isCategoryChanged)
        // This writes into the map returned by buildDeliveryParams, which must therefore be
        // mutable. The intent is only added for new carousels.
        if (isNewCarousel) {
            deliveryParams["intent"] = intent
        }
        // A non-null refresh goes to getProducts, which sends the bundling flag whatever
        // isNewCarousel is. Null goes to getProductsBasic, which has no refresh argument.
        return if (refresh != null) {
            manualCarouselProductService.getProducts(
                deliveryParams,
                isFeatureEnabled,
                sharedPreferences.tryToGetStoreID(),
                sharedPreferences.currentLanguage,
                sharedPreferences.currentLanguage,
                filters,
                sharedPreferences.currencyCode,
                placementId,
                refresh
            )
        } else {
            // On this path a new carousel always sends false for bundling. With the toggle on,
            // isNewCarousel true sends false and isNewCarousel false sends true.
            manualCarouselProductService.getProductsBasic(
                deliveryParams,
                !isNewCarousel && isFeatureEnabled,
                sharedPreferences.tryToGetStoreID(),
                sharedPreferences.currentLanguage,
                sharedPreferences.currentLanguage,
                filters,
                sharedPreferences.currencyCode,
                placementId
            )
        }
    }

    /**
     * Same preference reads as fetchRRPlacement, but the request goes to the product placement
     * endpoint and also carries the provider ID.
     */
    override suspend fun fetchSingleSourceProducts(
        providerId: String,
        data: RRPlacementRequestData
    ): Response<BaseResponse<PlacementResponse>> {
        val deliveryMethod = sharedPreferences.deliveryTypeCategory
        val isOfflineHours = sharedPreferences.isNowOfflineHours()
        val deliveryParams = ProductPriceHelper.buildDeliveryParams(deliveryMethod, isOfflineHours)
        return singleSourceProductService.postProductPlacement(
            deliveryParams,
            isFeatureEnabled,
            sharedPreferences.tryToGetStoreID(),
            sharedPreferences.currentLanguage,
            providerId,
            data
        )
    }

}
