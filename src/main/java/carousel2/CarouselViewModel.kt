/*
 * Fetches recommendation placements and product lists for carousels from the personalization
 * service, filters them and publishes the results as observable events. Each public fetch method
 * builds a request inside launchJob, attaching location params from shared preferences and the
 * variant feature flag. It then sends the response to one of two handlers. handleProductsResponse
 * removes out-of-stock products and posts either products or noResults. handlePlacementsResponse
 * keeps sections by slot rules, copies the response's rcs onto their products and posts
 * placements, loading and error.
 */
package carousel2

import android.app.Application

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.ManualCarouselSearchPayload
import com.jalladex.persistence.data.cms.basecms.SearchWithProductFiltersBody
import com.jalladex.persistence.data.personlization.PlacementRequestData
import com.jalladex.persistence.data.personlization.RRPlacementRequestData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.Response
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import app.logging.Logger
import recommendation.CollectionSection
import recommendation.PlacementResponse
import recommendation.ProductsResponseData
import app.personalization.service.PersonalizationService
import session.RecommendationTracker

class CarouselViewModel(
    application: Application,
    private val repository: PersonalizationService,
    private val sharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    /**
     * Only ever posted false in this class, after a placement response is handled.
     */
    val loading: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()
    val placements: SingleLiveEvent2<List<CollectionSection>> =
        SingleLiveEvent2<List<CollectionSection>>()
    /**
     * Posted true for an empty or failed placement response; product fetches never post it.
     */
    val error: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()
    val products: SingleLiveEvent2<List<SingleSourceProduct?>?> =
        SingleLiveEvent2<List<SingleSourceProduct?>?>()
    /**
     * Set only by the product handler, when nothing is returned or too few in-stock items remain.
     */
    val noResults: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()

    /**
     * Null entries are dropped before sending. optimization and includeVariants are passed
     * positionally, in the same order as fetchProductPlacements, and the request goes to the
     * product-scoped endpoint.
     */
    fun fetchRrPlacements(
        placements: MutableList<PlacementRequestData?>,
        productId: String,
        optimization: Boolean? = false,
        includeVariants: Boolean? = false
    ) {
        this.launchJob {
            val requestData = RRPlacementRequestData(
                placements.filterNotNull(),
                optimization,
                includeVariants,
                areaLocationParams = headers,
                needVariantsData = FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported")
            )
            val response = repository.getPlacementById(productId, requestData)
            this.handlePlacementsResponse(response)
        }
    }

    fun getSharedPreferences(): BaseSharedPreferences {
        return sharedPreferences
    }

    /**
     * All ids travel as one string, so the caller must already have joined them in whatever format
     * getManualCarousels expects.
     */
    fun fetchProductsByIds(productIds: String) {
        this.launchJob {
            val response = repository.getManualCarousels(
                productIds, headers, false
            )
            this.handleProductsResponse(response)
        }
    }

    fun fetchProductsWithFilters(payload: MutableList<ManualCarouselSearchPayload>?) {
        this.launchJob {
            // transformProductIdToId changes each payload entry in place, so the log line and the
            // request both see the changed entries. A null payload becomes an empty list.
            payload.orEmpty().forEach { it ->
                it.transformProductIdToId()
            }
            Logger.log("Products with filters : $payload")
            val response = repository.searchProducts(
                SearchWithProductFiltersBody(
                    payload.orEmpty(),
                    headers,
                    sharedPreferences.getCurrentLanguage()
                )
            )
            handleProductsResponse(response)
        }
    }

    fun fetchProductPlacements(
        placements: String,
        productId: String,
        pageNumber: String? = "",
        cartOptimization: Boolean? = false,
        includeVariants: Boolean? = false
    ) {
        this.launchJob {
            // Each "|"-separated id becomes one request entry: "a|b" gives two. An empty string
            // still gives one entry with an empty placement.
            val placementRequestList = placements.split("|").map { placement ->
                PlacementRequestData(
                    placement = placement
                )
            }.toMutableList()

            val requestData = RRPlacementRequestData(
                placementRequestList,
                cartOptimization,
                includeVariants,
                areaLocationParams = headers,
                needVariantsData = FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported")
            )

            val response = repository.getPlacementById(productId, requestData)
            this.handlePlacementsResponse(response)
        }
    }


    fun fetchPlacementsByIds(
        placements: String,
        cartOptimization: Boolean? = false,
        searchPhrase: String? = null
    ) {
        this.launchJob {
            val placementRequestList = placements.split("|").map { placement ->
                PlacementRequestData(
                    placement = placement
                )
            }.toMutableList()

            // Named arguments are used here, so includeVariants is left at the constructor's
            // default and searchPhrase is sent as the keyword.
            val requestData = RRPlacementRequestData(
                placementRequestData = placementRequestList,
                requireSponsor = cartOptimization,
                keyword = searchPhrase,
                areaLocationParams = headers,
                needVariantsData = FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported")
            )

            val response = repository.getPlacement(requestData)
            // The raw id string is passed on so that an empty result for the just-for-you
            // placement can raise the shared loading signal.
            this.handlePlacementsResponse(response, placements)
        }
    }

    /**
     * The second positional argument is fixed to false, unlike the other placement fetches that
     * expose it.
     */
    fun fetchPlacements(placements: MutableList<PlacementRequestData?>, includeVariants: Boolean? = false) {
        this.launchJob {
            val requestData = RRPlacementRequestData(
                placements.filterNotNull(),
                false,
                includeVariants,
                areaLocationParams = headers,
                needVariantsData = FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported")
            )
            val response = repository.getPlacement(requestData)
            this.handlePlacementsResponse(response)
        }
    }

    /**
     * Rebuilt on every access, so each request carries the area code and coordinates stored at the
     * moment it is launched.
     */
    private val headers: MutableMap<String, String>
        get() {
            return AndroidUtils.buildLocationParams(
                getApplication<Application>(),
                sharedPreferences.getAreaCode(),
                sharedPreferences.getLatitude(),
                sharedPreferences.getLongitude(),
                true
            )
        }

    /**
     * Stock is checked before the threshold. With a configured minimum of 4, five products with
     * two out of stock leave 3, so noResults is posted instead of products. An error response is
     * only logged, so observers get no event for it.
     */
    private fun handleProductsResponse(response: Response<BaseResponse<ProductsResponseData>>) {
        if (response is Response.Success) {
            if (!response.data.data.singleSourceProducts.isNullOrEmpty()) {
                Logger.log("Successful Products" + response.data.data)
                val filteredProducts = response.data.data.singleSourceProducts?.filter {
                    !ProductPriceHelper.isOutOfStock(
                        it
                    )
                }
                // The list is known to be non-empty here. The elvis fallback only satisfies the
                // nullable type from the safe-call filter.
                if ((filteredProducts?.size
                        ?: 0) >= FeatureToggleHelperImp.getIntValueFromConfig("carousels.min_items_count.config")
                ) {
                    filteredProducts?.let { products.postValue(it) }
                } else {
                    noResults.postValue(true)
                }
            } else {
                noResults.postValue(true)
            }
        } else if (response is Response.Error) {
            Logger.log("Error Products")
        }
    }

    private fun handlePlacementsResponse(
        response: Response<BaseResponse<PlacementResponse>>,
        placmentId: String? = ""
    ) {
        if (response is Response.Success) {
            if (!response.data.data.placements.isNullOrEmpty()) {
                Logger.log("Successful Products" + response.data.data)
                // Rules are tried in order and the first match decides. Item, personal and
                // buy-again slots and new-arrival or best-seller names are kept at any size. Cart
                // slots need at least 4 products, and any other slot needs the configured minimum.
                // Example: a cart slot with 3 products is dropped, and an unlisted slot with 5
                // products is kept when the minimum is 5.
                val sections: MutableList<CollectionSection> = ArrayList<CollectionSection>()
                val rcs = response.data.data.rcs
                response.data.data.placements?.let { placements ->
                    for (i in 0 until placements.size) {
                        // A placement whose product list is null is skipped completely, including
                        // the rcs assignment below.
                        if (placements.get(i).getSingleSourceProducts() != null) {
                            if (RecommendationTracker.getItemSlots().contains(placements.get(i).placement)) {
                                sections.add(placements.get(i))
                            } else if (RecommendationTracker.getCartSlots().contains(placements.get(i).placement)) {
                                if ((placements[i].getSingleSourceProducts()?.size
                                        ?: 0) >= 4
                                ) sections.add(placements[i])
                            } else if (placements.get(i).placement?.contains("category_page.new-arrivals") == true) {
                                sections.add(placements[i])
                            } else if (placements.get(i).placement?.contains("category_page.best-sellers") == true) {
                                sections.add(placements[i])
                            } else if (RecommendationTracker.getPersonalSlots().contains(placements.get(i).placement)) {
                                sections.add(placements.get(i))
                            } else if (RecommendationTracker.getBuyAgainSlots().contains(placements.get(i).placement)) {
                                sections.add(placements.get(i))
                            } else if ((placements[i].getSingleSourceProducts()?.size
                                        ?: 0) >= FeatureToggleHelperImp.getIntValueFromConfig("carousels.min_items_count.config")
                            ) sections.add(placements[i])
                            // This runs after the whole rule chain, so products of placements that
                            // were filtered out also receive rcs.
                            placements.get(i).getSingleSourceProducts()?.forEach {
                                it.rcs = rcs
                            }
                        }
                    }
                }

                // Outside the let block, placements again refers to the event property. It is
                // posted even when every section was filtered out, and in that case error stays
                // unposted.
                placements.postValue(sections)
                // The global signal is cleared together with this model's own loading event.
                LoadingSignal.signal.postValue(false)
                loading.postValue(false)
                // Only the kept sections are passed on, not the full response.
                dispatchSingleSourceProducts(sections)
            } else {
                error.postValue(true)
                // Only fetchPlacementsByIds supplies an id here. Every other caller uses the empty
                // default, so for them the global signal is never raised on an empty result.
                if (placmentId?.contains("personal_page.just_for_you_app_rank") == true) {
                    LoadingSignal.signal.postValue(true)
                }
                loading.postValue(false)
            }
        } else if (response is Response.Error) {
            // A failed call posts error and clears loading, but leaves the global LoadingSignal
            // unchanged.
            Logger.log("Error Products")
            error.postValue(true)
            loading.postValue(false)
        }
    }

    companion object
}
