/*
 * Fetches page components for a category, deals page, home page or content page, turns each
 * response into status LiveData events, and pushes successful component lists into a
 * PublishSubject. subscribeToComponents must be running before a load finishes, because a
 * PublishSubject does not replay earlier items. The subscription assigns view holder types, builds
 * automatic category circles from a blocking product search, adds placement data, drops disabled
 * types and wraps the result in a feed entity keyed by category, store and language. The entity
 * goes either to the feed LiveData or into the repository, and the components getter reads it back
 * under the same key.
 */
package app.singlesource

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import catalog.api.CategoryApi
import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponse
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponseData
import com.jalladex.persistence.data.cms.basecms.Components
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.personlization.PlacementRequestData
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.SingleLiveEvent2
import network.NetworkUtils
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import home.layout.HomePageStructureHelper
import app.base.AppComponentHolder
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import app.analytics4.AreaLocationSource
import app.logging.Logger
import network.api.PageComponentsApi
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Holds the state for one category page screen; the scheduler provider feeds both the component
 * stream and the product search.
 */
class CategoryPageViewModel(
    app: Application,
    private val schedulerProvider: DataSourceProvider,
    private val automaticCategoriesApiService: CategoryApi,
    private val pageComponentService: PageComponentsApi,
    private val pageComponentsRepository: PageComponentsRepository,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val areaLocationRepositoryCallback: AreaLocationSource,
) : com.cysanex.base.viewmodel.ScopedDisposableViewModel(app, schedulerProvider) {




    /**
     * Only reset to false here, when a feed entity is delivered; this class never sets it to true.
     */
    var isLoading: Boolean = false
    /**
     * Picks where finished feed entities go: true posts them to the feed LiveData, false stores
     * them through the repository.
     */
    var isLiveDataEnabled: Boolean = false
    /**
     * Hot stream with no replay: a list emitted while nothing subscribes is lost.
     */
    private val componentsSubject: PublishSubject<List<PageComponent>> = PublishSubject.create()

    /**
     * Exposed as getLoadingLiveData; receives true only for a success that carries components, and
     * false in every other handled case.
     */
    private val hasComponentsLiveData = SingleLiveEvent2<Boolean>()
    private val titleLiveData = SingleLiveEvent2<String>()
    /**
     * Receives true while a request is LOADING and false on ERROR; a SUCCESS leaves it unchanged.
     */
    private val emptyStateLiveData = SingleLiveEvent2<Boolean>()
    private val feedLiveData = SingleLiveEvent2<PageComponentsFeedEntity>()
    /**
     * Only loadCategoryComponents sets this, so brand, search and path loads build their cache key
     * from whichever category was loaded last.
     */
    var categoryId: String? = null
    /**
     * Set to true once a feed entity is delivered, or set directly through setFeedReady; read by
     * the components getter at mapping time.
     */
    private var feedReady: Boolean = false


    /**
     * Handles the wrapped response shape, where the page sits under data.data; only a SUCCESS with
     * a non-empty component list reaches the subject.
     */
    private fun handleComponentsResponse(response: DataWrapper<PageComponentsResponse>) {
        when (response.status.currentState) {
            DataState.State.SUCCESS -> {
                if (response.data != null && response.data.data != null && !response.data.data?.components.isNullOrEmpty()) {
                    hasComponentsLiveData.postValue(true)
                    // A null name posts no title, but the components are still emitted.
                    response.data?.data?.name?.let { titleLiveData.postValue(it) }

                    response.data?.data?.components?.let { componentsSubject.onNext(it) }
                } else {
                    // Whichever way the error check goes, this branch ends by posting false.
                    val errors = response.data?.data?.errors
                    if (errors.isNullOrEmpty()) {
                        if (response.data?.data?.errors?.contains("message") == true) {
                            hasComponentsLiveData.postValue(false)
                            return
                        }
                    }
                    hasComponentsLiveData.postValue(false)
                }
            }
            DataState.State.ERROR -> {
                emptyStateLiveData.postValue(false)
                Logger.log("CLP not supported for this category")
                hasComponentsLiveData.postValue(false)
            }
            // Any other state is ignored.
            DataState.State.LOADING -> emptyStateLiveData.postValue(true)
            else -> {}
        }
    }

    /**
     * Handles the content page shape, where the page is the response data itself; otherwise it
     * follows the same rules as handleComponentsResponse.
     */
    private fun handlePageDataResponse(response: DataWrapper<PageComponentsResponseData>) {
        when (response.status.currentState) {
            DataState.State.SUCCESS -> {
                if (response.data != null && response.data != null && !response.data?.components.isNullOrEmpty()) {
                    hasComponentsLiveData.postValue(true)
                    response.data?.name?.let { titleLiveData.postValue(it) }
                    response.data?.components?.let { componentsSubject.onNext(it) }
                } else {
                    hasComponentsLiveData.postValue(false)
                }
            }
            DataState.State.ERROR -> {
                emptyStateLiveData.postValue(false)
                Logger.log("CLP not supported for this category")
                hasComponentsLiveData.postValue(false)
            }
            DataState.State.LOADING -> emptyStateLiveData.postValue(true)
            else -> {}
        }
    }

    /**
     * Reads the stored country, city and area codes on every call, so each request carries the
     * current location.
     */
    private fun getLocationHeaderParams(): HashMap<String, String> = areaLocationRepositoryCallback.getAreaLocationParams(
        getApplication(),
        baseSharedPreferences.getCountryCode(),
        baseSharedPreferences.getCityCode(),
        baseSharedPreferences.getAreaCode(),
    )

    /**
     * Changes a component with view holder type 204 in place into type 203, with child components
     * built from the category facet of a product search. It needs a non-empty category id.
     */
    private fun applyAutomaticCategoryCircle(component: PageComponent, categoryId: String?) {
        if (
            component.viewHolderType == 204 &&
            !TextUtils.isEmpty(categoryId)
        ) {
            try {
                // blockingSingle holds the stream's worker thread until the search emits, so every
                // type 204 component adds one network round trip before the list moves on.
                val response = searchPlpProducts(categoryId!!)
                    .subscribeOn(schedulerProvider.scheduler())
                    .observeOn(schedulerProvider.scheduler())
                    .blockingSingle()

                val plpResponse = response.data
                if (plpResponse?.facets != null) {
                    for (facet in plpResponse.facets) {
                        // Only the first filter value of a matching facet is used. It needs at
                        // least three children: two leave the component at type 204, while five
                        // give five child components and type 203.
                        if (facet.code == "product_category_external_id" &&
                            !facet.filterValues.isNullOrEmpty()
                        ) {
                            val firstFilterValue = facet.filterValues[0]
                            if (firstFilterValue.children.size >= 3) {
                                val chList = ArrayList<PageChildComponent>()
                                for (child in firstFilterValue.children) {
                                    chList.add(
                                        PageChildComponent.getComponentForFilterObject(
                                            HomePageStructureHelper.run { child.getLocalizedName(baseSharedPreferences.getCurrentLanguage()) },
                                            child.thumbnail,
                                            child.media,
                                            child.bgColor,
                                            if (TextUtils.isEmpty(child.ctaUrl)) {
                                                "/c/clp_${child.id}" // Fallback when there is no CTA URL
                                            } else {
                                                child.ctaUrl
                                            },
                                        ),
                                    )
                                }
                                // Copied into a new list; the flag and the new type tell later
                                // steps the children came from the search.
                                component.pageChildComponents = ArrayList(chList)
                                component.isAutomaticCategoryCircle = true
                                component.viewHolderType = 203
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the search or in the mapping leaves the component as it was, and
                // the stream goes on.
                println(e)
            }
        }
    }

    private fun searchPlpProducts(categoryId: String): Observable<BaseResponse<PLPResponseV3>> {
        // Asks only for the first page of 40 products, with the country code passed as the
        // delivery area code.
        val pageSize = 40
        val countryCode = baseSharedPreferences.getCountryCode()
        val language = baseSharedPreferences.getCurrentLanguage()
        return automaticCategoriesApiService.getCategory(
            categoryId = categoryId,
            filter = null,
            sortBy = null,
            currentPageNumber = 0,
            pageSize = pageSize,
            maxPrice = null,
            minPrice = null,
            deliveryAreaCode = countryCode,
            language = language,
            nextOffset = null,
            disableSpellCheck = "",
        )
    }

    // region LiveData API
    /**
     * Stored page components of the current category, wrapped together with the feed-ready flag.
     */
    val components: LiveData<Components>
        get() = pageComponentsRepository.getPageComponents(HomePageStructureHelper.buildCacheKey(categoryId, baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(), "V1"))
            .map { feed -> Components(feed, hasFeed()) }

    /**
     * Returns the same object as getFeedLiveData, typed as plain LiveData for observers.
     */
    fun observeFeed(): LiveData<PageComponentsFeedEntity> = feedLiveData

    fun getFeedLiveData(): SingleLiveEvent2<PageComponentsFeedEntity> = feedLiveData

    fun hasFeed(): Boolean = feedReady

    /**
     * Overrides the flag that the subscription sets, which changes what later Components values
     * report.
     */
    fun setFeedReady(feedReady: Boolean) {
        this.feedReady = feedReady
    }

    /**
     * Despite its name, returns the has-components events, not a loading flag.
     */
    fun getLoadingLiveData(): SingleLiveEvent2<Boolean> = hasComponentsLiveData
    fun getTitleLiveData(): SingleLiveEvent2<String> = titleLiveData
    fun getEmptyStateLiveData(): SingleLiveEvent2<Boolean> = emptyStateLiveData

    // endregion
    // region Subscribe to Components Stream
    /**
     * Subscribes to the components stream.
     *
     * Each emitted list gets its view holder types, automatic category circles and placements,
     * is reduced to the enabled view holder types and is wrapped in a [PageComponentsFeedEntity].
     * The entity is then published through the feed LiveData when [isLiveDataEnabled] is set,
     * otherwise it is stored in the repository.
     */
    fun subscribeToComponents() {
        // Each call adds another subscription, so calling it twice processes each emitted list
        // twice.
        this.recyclableCompositeDisposable.add(
            componentsSubject
                .subscribeOn(schedulerProvider.scheduler())
                .observeOn(schedulerProvider.scheduler())
                .map(CategoryPageViewModel.ViewHolderTypeMapper)
                .map(CategoryPageViewModel.IdentityComponentsMapper)
                .map { components ->
                    components.forEach { component ->
                        applyAutomaticCategoryCircle(component, categoryId)
                    }
                    // The components are changed in place, so the same list goes on to the next
                    // step.
                    components
                }
                .map(CategoryPageViewModel.PlacementMapper)
                .map(CategoryPageViewModel.VisibleComponentsFilter)
                .map { visible ->
                    val cacheKey = HomePageStructureHelper.buildCacheKey(
                        categoryId,
                        baseSharedPreferences.tryToGetStoreID(),
                        baseSharedPreferences.getCurrentLanguage(),
                        "V1",
                    )
                    // The cache key is built the same way as in the components getter, so a stored
                    // entity turns up there.
                    PageComponentsFeedEntity(cacheKey, categoryId, visible)
                }
                .subscribe({ fallbackEntity: PageComponentsFeedEntity ->
                    isLoading = false
                    // Set before dispatch, so a Components value mapped from this insert reports a
                    // ready feed.
                    feedReady = true
                    if (isLiveDataEnabled) {
                        getFeedLiveData().postValue(fallbackEntity)
                    } else {
                        // Inserted off the main thread; observers of components receive it through
                        // the repository LiveData.
                        ioScope.launch { pageComponentsRepository.insertPageComponents(fallbackEntity) }
                    }
                }, CategoryPageViewModel.ErrorLogger),
        )
    }
    // endregion
    // region Load Methods
    /**
     * Loads the page components of a category; the response is handled by handleComponentsResponse.
     *
     * @param categoryId Category ID
     */
    fun loadCategoryComponents(categoryId: String?, pageComponentType: String) {
        // Stored before the network check, so the id is kept even when no request is made.
        this.categoryId = categoryId
        // Without a network connection nothing is requested and no LiveData changes.
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getApplication())) {
            val response = if (categoryId != null) {
                val lang = baseSharedPreferences.getCurrentLanguage()
                pageComponentService.getPageComponents(
                    lang = lang,
                    pageComponentType = pageComponentType,
                    id = categoryId,
                    headerParams = getLocationHeaderParams(),
                )
            } else {
                // A null category id passes a null request to execute.
                null
            }
            execute<PageComponentsResponse>(true, response) { response -> handleComponentsResponse(response) }
        }
    }

    /**
     * Requests the deals page components and handles them like a category response.
     */
    fun loadBrandComponents() {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getApplication())) {
            val lang = baseSharedPreferences.getCurrentLanguage()
            execute<PageComponentsResponse>(true, pageComponentService.getDealsPageComponents(lang, headerParams = getLocationHeaderParams())) { response -> handleComponentsResponse(response) }
        }
    }

    /**
     * Requests the home page components and handles them like a category response.
     */
    fun loadSearchComponents() {
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getApplication())) {
            val lang = baseSharedPreferences.getCurrentLanguage()
            execute<PageComponentsResponse>(true, pageComponentService.getHomePageComponents(lang, headerParams = getLocationHeaderParams())) { response -> handleComponentsResponse(response) }
        }
    }

    fun loadPageComponentsByPath(type: String?, number: String?) {
        // Unlike the other loads, this one makes no network check before it runs.
        if (type == null || number == null) return
        val lang = baseSharedPreferences.getCurrentLanguage()
        execute<PageComponentsResponseData>(true, pageComponentService.getContentPageVersion(lang, type, number, getLocationHeaderParams())) { response -> handlePageDataResponse(response) }
    }


    // endregion
    // Helper transformers
    private object ViewHolderTypeMapper : Function<List<PageComponent>, List<PageComponent>> {
        /**
         * Writes the computed kind into each component and returns the same list.
         */
        override fun apply(components: List<PageComponent>): List<PageComponent> {
            for (component in components) {
                component.viewHolderType = HomePageStructureHelper.getComponentKind(component)
            }
            return components
        }
    }

    private object IdentityComponentsMapper : Function<List<PageComponent>, List<PageComponent>> {
        /**
         * Passes the list on unchanged.
         */
        override fun apply(components: List<PageComponent>): List<PageComponent> = components
    }

    private object PlacementMapper : Function<List<PageComponent>, List<PageComponent>> {
        override fun apply(components: List<PageComponent>): List<PageComponent> {
            val config = HomePageStructureHelper
            val placementRequests: List<PlacementRequestData> = config.buildRichRelevanceRequests(components)
            // The same list object is passed on as a MutableList, together with the placement
            // requests built from it.
            return config.setRichRelevanceData(components as MutableList<PageComponent>, placementRequests)
        }
    }

    private object VisibleComponentsFilter : Function<List<PageComponent>, List<PageComponent>> {
        /**
         * Builds a new list in the original order and leaves out components whose type is not
         * enabled; the result can be empty.
         */
        override fun apply(components: List<PageComponent>): List<PageComponent> {
            val visible = ArrayList<PageComponent>()
            for (component in components) {
                if (HomePageStructureHelper.isViewHolderTypeEnabled(component.viewHolderType)) {
                    visible.add(component)
                }
            }
            return visible
        }
    }


    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // By RxJava rules an error ends the subscription, so later lists are ignored until
            // subscribeToComponents is called again.
            println(throwable)
        }
    }
}
