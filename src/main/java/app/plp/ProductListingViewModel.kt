package app.plp

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mall.network.MallShopsApi
import app.product.mapping.FlagshipResponseMapper
import app.searchstate.CategoryFilterState
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.data.model.productv3.CategoriesProduct
import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import app.melsaren.FilterCallbacks
import filter.FilterListListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import listing.ListingManager
import network.api2.CategoryApi
import product.filters.FilterModelFactory

/**
 * The product listing of a category (category pages, their carousels and the Flutter listing's
 * native filter sheets): loads a category's products page by page and turns the response's
 * facets and sorts into filter models.
 */
class ProductListingViewModel(
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val categoryServiceV4Api: CategoryApi?,
    private val filterManager: FilterModelFactory?,
    private val plpManager: ListingManager?,
    private val mallTenantApi: MallShopsApi?,
    private val dataMapper: FlagshipResponseMapper,
    private val sponsorListingService: SponsorListingService?
) : ScopedDisposableViewModel(application, schedulerProvider) {

    constructor(
        application: Application,
        schedulerProvider: DataSourceProvider,
        filterManager: FilterModelFactory,
        plpManager: ListingManager,
        categoryServiceV4Api: CategoryApi,
        dataMapper: FlagshipResponseMapper,
        sponsorListingService: SponsorListingService
    ) : this(
        application,
        schedulerProvider,
        categoryServiceV4Api,
        filterManager,
        plpManager,
        null,
        dataMapper,
        sponsorListingService
    )

    constructor(
        application: Application,
        schedulerProvider: DataSourceProvider,
        dataMapper: FlagshipResponseMapper
    ) : this(application, schedulerProvider, null, null, null, null, dataMapper, null)

    private val categoriesLiveData = MutableLiveData<CategoriesProduct>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val searchEvents = PublishSubject.create<CategoryFilterState>()

    /**
     * The selected filters after a filter request (updateFacets with isFilterRequest).
     */
    val filterEvents: PublishSubject<CategoryFilterState> = PublishSubject.create()
    val plpResponseLiveData = MutableLiveData<PLPResponseV3>()

    var pageSize: String = "20"
    var pageIndex: Int = 0
    var l1Category: String = ""
    var l2Category: String = ""
    var l3Category: String = ""

    fun getCategoriesLiveData(): LiveData<CategoriesProduct> = categoriesLiveData

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun getSearchEvents(): Observable<CategoryFilterState> = searchEvents

    /**
     * Facets become filter models only where a filter factory was given.
     */
    fun isSearchEnabled(): Boolean = filterManager != null

    /**
     * One page of the category's products; the response goes to getCategoriesLiveData. The
     * store, location and label arguments are part of the request the pages build but the
     * category service takes its store from the base URL. The query (the facets and Now switch a
     * CMS listing applies), or else the category filter (the category listing's facets and sort),
     * goes as the request's filter.
     */
    fun loadCategoryProducts(
        storeId: String?,
        categoryCode: String?,
        query: String?,
        sortBy: String?,
        pageSize: String?,
        page: String?,
        language: String?,
        latitude: String?,
        longitude: String?,
        categoryFilter: String?,
        isInitialLoad: Boolean,
        updateCallback: FilterListListener?,
        disableSpellCheck: Boolean,
        isExtendedSearch: Boolean,
        nextOffset: Int,
        isVariantSupported: Boolean
    ) {
        val api = categoryServiceV4Api ?: return
        loadingLiveData.postValue(isInitialLoad)
        val request = api.getCategory(
            categoryCode,
            query?.takeIf { it.isNotEmpty() } ?: categoryFilter?.takeIf { it.isNotEmpty() },
            sortBy?.takeIf { it.isNotEmpty() },
            page?.toIntOrNull() ?: 0,
            pageSize?.toIntOrNull() ?: this.pageSize.toInt(),
            null,
            null,
            null,
            language,
            nextOffset.takeIf { it > 0 }?.toString(),
            disableSpellCheck.takeIf { it }?.toString()
        )
        execute(false, request) { wrapper: DataWrapper<BaseResponse<PLPResponseV3>> ->
            loadingLiveData.postValue(false)
            val response = wrapper.data?.data
            if (response != null) {
                response.pagination?.let { pageIndex = it.currentPage }
                categoriesLiveData.postValue(response)
                if (updateCallback != null) {
                    updateFacets(response.facets, response.sorts, true, updateCallback)
                }
            }
        }
    }

    /**
     * The home, deal and landing pages' form of loadCategoryProducts: the store and country
     * stand where the category page passes its store and location.
     */
    fun fetchProducts(
        storeName: String?,
        homeScreen: String?,
        categoryId: String?,
        searchQuery: String?,
        pageSize: String?,
        page: String?,
        countryCode: String?,
        languageCode: String?,
        storeType: String?,
        categoryFilter: String?,
        isInitialLoad: Boolean,
        updateCallback: FilterListListener?,
        disableSpellCheck: Boolean,
        isExtendedSearch: Boolean,
        nextOffset: Int,
        isVariantSupported: Boolean
    ) {
        loadCategoryProducts(
            storeName, categoryId, searchQuery, null, pageSize, page, languageCode, null, null,
            categoryFilter, isInitialLoad, updateCallback, disableSpellCheck, isExtendedSearch,
            nextOffset, isVariantSupported
        )
    }

    /**
     * Builds the filter models of a response: a filter request publishes them on filterEvents
     * and hands them to the listener, any other on getSearchEvents.
     */
    fun updateFacets(
        facets: List<Filter>?,
        sorts: List<Sort>?,
        isFilterRequest: Boolean,
        filterListListener: FilterListListener?
    ) {
        val factory = filterManager ?: return
        factory.observeFilters(facets, sorts, schedulerProvider)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ filters ->
                if (isFilterRequest) {
                    filterEvents.onNext(CategoryFilterState.CategoryFilterSuccess(filters))
                    filterListListener?.onFilterListUpdated(filters)
                } else {
                    searchEvents.onNext(CategoryFilterState.CategoryFilterSuccess(filters))
                }
            }, { logError(it) })
            .disposeOnCleared()
    }

    /**
     * The Flutter listing's facets and sorts for the native sheets: the filters with the result
     * count, then the sort options.
     */
    fun applyFilters(
        facets: List<Filter>?,
        sorts: List<Sort>?,
        totalResults: Int,
        callback: FilterCallbacks
    ) {
        val factory = filterManager ?: return
        factory.observeFilters(facets, sorts, schedulerProvider)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ filters ->
                callback.onFiltersPopulated(filters, callback.getSearchTerm(), totalResults)
            }, { logError(it) })
            .disposeOnCleared()
        factory.observeSortFilters(sorts, schedulerProvider)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ sortList -> callback.applyFilters(sortList) }, { logError(it) })
            .disposeOnCleared()
    }

    fun setPlpResponse(
        response: PLPResponseV3,
        totalResults: Int,
        l1Category: String,
        l2Category: String,
        l3Category: String
    ) {
        this.l1Category = l1Category
        this.l2Category = l2Category
        this.l3Category = l3Category
        response.pagination?.let { pageIndex = it.currentPage }
        plpResponseLiveData.postValue(response)
    }
}
