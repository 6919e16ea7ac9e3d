/*
 * Drives the search screen. Typed text flows through querySubject into autosuggest requests, while
 * performSearch fetches product listing pages and routes each response through handleSearchState
 * into the listing, filter, sort and loading streams the screen observes. Side flows load trending
 * searches, sponsored products, flagship banners and locally stored search history, publishing to
 * LiveData fields or Rx subjects. Autosuggest and listing responses that arrive after a newer
 * request has started are dropped, checked against the latest query and a request counter
 * respectively. Rx work is collected in disposables, which is released with the ViewModel, and
 * network calls go through execute and switchState.
 */
package app.searchstate

import analytics2.EventTracker
import analytics2.SearchGaExperimentTracker
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.AreaLocationSource
import com.jalladex.carrefouruae.api.model.product.Filter
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.jalladex.carrefouruae.api.model.product.Sort
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.productv3.SearchV3Product
import com.jalladex.carrefouruae.data.model.search.autosearch.AutoSearchFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.Data
import com.jalladex.carrefouruae.data.model.search.autosearch.SearchResultFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.SearchTrendingResponse
import com.jalladex.carrefouruae.data.model.search.autosearch.ShareFeed
import com.jalladex.carrefouruae.data.model.search.autosearch.TrendingSearchResults
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingResponse
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.search.SearchHistoryEntity
import com.jalladex.persistence.data.search.SearchHistoryRepository
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.SearchSuggestionComponentItem
import com.cysanex.base.helper.core.PriceRangeFilterQuery
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.adtech.FlagshipResponseData
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.fireViewTrackingForAll
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import app.country.CountryConfigManager
import filter.FilterListListener
import product.filters.FilterModelFactory
import app.flagship2.FlagshipViewItem
import app.product.mapping.FlagshipResponseMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger2
import session.RecommendationTracker
import network.api2.SearchApi
import searchbar.SearchBarState
import searchhistory.SearchHistoryRepo
import di.mainAppComponent
import io.reactivex.rxjava3.core.Observable
import app.remote.api.TrendingSearchApi
import java.lang.ref.WeakReference
import java.util.regex.Pattern

/**
 * Dependencies are passed in rather than created: searchServiceApi serves trending searches, and
 * searchServiceV4Api serves both autosuggest and product search.
 */
class SearchViewModel(
  application: Application,
  private val schedulerProvider: DataSourceProvider,
  private val searchServiceApi: TrendingSearchApi,
  private val searchServiceV4Api: SearchApi,
  private val sponsorListingService: SponsorListingService,
  private val searchManager: SearchHistoryRepo,
  private val filterManager: FilterModelFactory,
  private val baseSharedPreferences: BaseSharedPreferences,
  private val searchHistoryRepository: SearchHistoryRepository,
  private val areaLocationRepositoryCallback: AreaLocationSource,
  private val dataMapper: FlagshipResponseMapper
) :
  ScopedDisposableViewModel(application, schedulerProvider) {

  /**
   * Holds the coroutine of the latest performSearch call, so a new call can cancel it before
   * starting another.
   */
  private var searchJob: Job? = null
  /**
   * Incremented on each performSearch call. A response is applied only while its captured id still
   * equals this value, so a slow reply to an older search cannot overwrite a newer listing.
   */
  private var searchRequestId = 0
  /**
   * Null until loadSuggestionComponents runs; getSuggestionComponents returns whatever was last
   * loaded.
   */
  private var suggestionComponents: List<SearchSuggestionComponentItem>? = null
  private var searchActive: Boolean = false
  private var nextOffset = 0
  private val initialLimit = 9
  private val pageLimit = 10
  private val trendingLimit = 15
  private val suggestionLimit = 6
  private val defaultPos = "0"
  /**
   * Starts with an empty string and, as a BehaviorSubject, replays its latest value. The init
   * subscription therefore fires once at construction, and dispatchSearchAction can read the
   * current query through value.
   */
  private val querySubject = BehaviorSubject.createDefault("")
  /**
   * Holds the search history subscriptions started here. It is registered with disposeOnClear in
   * init, so they end with the ViewModel.
   */
  private val disposables = CompositeDisposable()
  /**
   * Weak reference to the application context; get() can return null, which is passed to
   * searchManager unchanged.
   */
  private val contextRef = WeakReference(application.applicationContext)

  private var searchTextLiveData = SingleLiveEvent2<String>()
  private var searchBarStateLiveData = MutableLiveData<SearchBarState>()
  private var emptyResultLiveData = SingleLiveEvent2<Boolean>()
  /**
   * BehaviorSubject, so a late subscriber receives the latest autosuggest state. listingSubject,
   * filterSubject and sortSubject are PublishSubjects and deliver only events emitted after
   * subscription.
   */
  private val actionSubject = BehaviorSubject.create<SearchState>()
  private val listingSubject = PublishSubject.create<ProductSearchState>()
  private val loadingSubject = BehaviorSubject.createDefault(false)
  private val searchResultLiveData = SingleLiveEvent2<SearchV3Product>()
  private val filterSubject = PublishSubject.create<CategoryFilterState>()
  private val sortSubject = PublishSubject.create<CategoryFilterState>()
  private var searchHistorySubject = BehaviorSubject.create<SearchHistoryState>()
  private var trendingLiveData = SingleLiveEvent2<SearchTrendingResponse>()
  private var trendingResultsLiveData = SingleLiveEvent2<List<TrendingSearchResults>>()
  private var sponsorProductsLiveData = SingleLiveEvent2<List<SingleSourceProduct>>()
  private var flagshipLiveData = MutableLiveData<FlagshipViewItem>()
  private var categoryFiltersLiveData = SingleLiveEvent2<List<LevelTwoCategoryFilter>>()

  /**
   * Resolved through the application's component on first use of getEventTracker, then cached.
   */
  private val eventTrackerLazy = lazy {
    CarrefourApplication.getInstance().mainAppComponent.eventTracker()
  }

  /**
   * Feature flag read on the first search request and reused for later ones.
   */
  private val cartBundlingLazy = lazy {
    FeatureToggleHelperImp.isFeatureSupported("common.cart_bundling.enabled")
  }

  init {
    // Every typed query is turned into an autosuggest request
    val disposable = querySubject
      .map { text ->
        SearchAction(
          text,
          CountryConfigManager.getLocaleCode(application),
          baseSharedPreferences.getCurrentLanguage()
        )
      }
      .subscribe({ dispatchSearchAction(it) }, { Logger2.logException(it) })
    // Ties the query subscription to the ViewModel's clear lifecycle.
    disposeOnClear(disposable)
    // Registers the composite itself, so every subscription later added to disposables is disposed
    // when the ViewModel is cleared.
    disposeOnClear(disposables)
  }

  /**
   * Both flags are read once at construction; later toggle changes are not seen by this instance.
   */
  private val adtechV2Enabled = FeatureToggleHelperImp.isFeatureSupported("listing.adtech_v2.enabled")
  private val flagshipComponentEnabled = FeatureToggleHelperImp.isFeatureSupported("listing.flagship_component.enabled")

  fun isAdtechV2Enabled(): Boolean {
    return adtechV2Enabled
  }

  fun isFlagshipComponentEnabled(): Boolean = flagshipComponentEnabled

  fun isSearchActive(): Boolean = searchActive

  /**
   * The flag is only stored here, for callers to read back through isSearchActive.
   */
  fun setSearchActive(active: Boolean) {
    searchActive = active
  }

  fun getFlagshipLiveData(): LiveData<FlagshipViewItem> = flagshipLiveData

  fun getSearchTextLiveData(): SingleLiveEvent2<String> = searchTextLiveData

  fun getSearchBarStateLiveData(): MutableLiveData<SearchBarState> = searchBarStateLiveData

  fun getCategoryFiltersLiveData(): SingleLiveEvent2<List<LevelTwoCategoryFilter>> = categoryFiltersLiveData

  fun getFilterSubject(): PublishSubject<CategoryFilterState> = filterSubject

  fun getSortSubject(): PublishSubject<CategoryFilterState> = sortSubject

  fun getListingSubject(): PublishSubject<ProductSearchState> = listingSubject

  fun getActionSubject(): BehaviorSubject<SearchState> = actionSubject

  fun getEmptyResultLiveData(): SingleLiveEvent2<Boolean> = emptyResultLiveData

  fun getLoadingSubject(): BehaviorSubject<Boolean> = loadingSubject

  fun getSearchResultLiveData(): SingleLiveEvent2<SearchV3Product> = searchResultLiveData

  fun getSearchHistorySubject(): BehaviorSubject<SearchHistoryState> = searchHistorySubject

  fun getTrendingLiveData(): SingleLiveEvent2<SearchTrendingResponse> = trendingLiveData

  fun getTrendingResultsLiveData(): SingleLiveEvent2<List<TrendingSearchResults>> = trendingResultsLiveData

  fun getSponsorProductsLiveData(): SingleLiveEvent2<List<SingleSourceProduct>> = sponsorProductsLiveData

  fun getSuggestionComponents(): List<SearchSuggestionComponentItem>? = suggestionComponents

  fun getEventTracker(): EventTracker = eventTrackerLazy.value

  private fun isCartBundlingEnabled(): Boolean = cartBundlingLazy.value

  private fun hasLocationPermission(): Boolean {
    return searchManager.hasLocationPermission(contextRef.get())
  }

  private fun isDeliveryAvailable(): Boolean {
    return searchManager.isDeliveryAvailable(contextRef.get())
  }

  fun isPersonalisationEnabled(): Boolean {
    return searchManager.isPersonalisationEnabled(contextRef.get())
  }

  /**
   * Requires both the location feature and location access. emitSearchSuccess uses it to decide
   * whether products get add-to-cart params.
   */
  fun isLocationSearchEnabled(): Boolean {
    return searchManager.isLocationFeatureEnabled() && searchManager.hasLocationAccess(contextRef.get())
  }

  /**
   * Returns true only when the country config has a share pattern and the whole text matches it,
   * case-insensitively. Without a share key, or when compiling or matching throws (an invalid
   * pattern or null text), the result stays false and the error is logged.
   */
  fun isShareQuery(textQuery: String?): Boolean {
    var isShareText = false
    val searchRedirectMap = CountryConfigManager.getSearchRedirectMap()
    if (!searchRedirectMap.isNullOrEmpty() && searchRedirectMap.containsKey("share")) {
      try {
        val p = Pattern.compile(searchRedirectMap["share"], Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val m = p.matcher(textQuery)
        isShareText = m.matches()
      } catch (e: Exception) {
        Logger2.logError("Exception$e")
      }
    }
    return isShareText
  }

  /**
   * Puts the share entry first, when the text matches the share pattern, followed by one
   * SearchResultFeed per suggestion. Text that matches the share pattern therefore yields a
   * success state even with zero suggestions.
   */
  private fun addSearchResultsToList(searchResults: List<Data>, searchText: String) {
    val searchResultList: ArrayList<AutoSearchFeed> = java.util.ArrayList()
    if (isShareQuery(searchText)) {
      searchResultList.add(ShareFeed(searchText))
    }
    for (item in searchResults) {
      searchResultList.add(
        SearchResultFeed(
          item.asg_text, searchText, item.asg_docId, item.asg_text_category, item.asg_text_category_id, item.asg_image_url, item.asg_brand_id, item.asg_text_type,
          item.plp_txt, item.asg_url
        )
      )
    }
    // An empty list reports SearchEmptyState for this text instead of an empty success.
    if (searchResultList.size > 0) actionSubject.onNext(SearchState.SearchSuccessState(searchResultList, searchText))
    else actionSubject.onNext(SearchState.SearchEmptyState(searchText))
  }

  private fun emitSearchHistory(result: List<SearchHistoryEntity>) {
    searchHistorySubject.onNext(SearchHistoryState.SearchHistorySuccess(result))
  }

  /**
   * Clears history for the current area code, then emits an empty list so observers drop the
   * entries they show.
   */
  fun clearSearchHistory() {
    disposables.add(
      searchHistoryRepository.clearDb(baseSharedPreferences.getCurrentAreaCode())
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnError { Logger2.logError("Throwable ${it.message}") }
        .subscribe(
          { emitSearchHistory(emptyList()) },
          { Logger2.logError("Throwable ${it.message}") }
        )
    )
  }

  fun loadSuggestionComponents() {
    suggestionComponents = FeatureToggleHelperImp.getSearchSuggestionComponentsList()
  }

  /**
   * Loads history for the current language and area code.
   */
  fun loadSearchHistory() {
    val language = baseSharedPreferences.getCurrentLanguage()
    disposables.add(
      searchHistoryRepository.getSearchHistoryForSelectedLanguage(
        language,
        baseSharedPreferences.getCurrentAreaCode()
      )
        .subscribeOn(schedulerProvider.computation())
        .observeOn(schedulerProvider.ui())
        .doOnError { Logger2.logError("Throwable ${it.message}") }
        .subscribe(
          { searchHistoryList ->
            if (searchHistoryList.isNotEmpty()) {
              // An empty result emits nothing, so subscribers keep the last history state the
              // subject holds.
              emitSearchHistory(searchHistoryList)
            }
          },
          { Logger2.logError("Exception${it.message}") }
        )
    )
  }

  /**
   * Sends non-empty text to autosuggest; empty text reports SearchEmptyState without making a
   * request.
   */
  private fun dispatchSearchAction(action: SearchAction) {
    if (!StringUtils.isEmpty(action.filter)) {
      // The reply is applied only while action.filter still equals the latest submitted query. For
      // example, a reply for mil that arrives after milk was submitted is ignored.
      execute(true, searchServiceV4Api.getAutoSuggest(action.filter)) { wrapper ->
        if (action.filter != querySubject.value) return@execute
        // Loading maps to the idle state, success to the result list, and error to the empty state
        // for this text.
        switchState(
          wrapper,
          { actionSubject.onNext(SearchState.SearchIdleState) },
          { addSearchResultsToList(it.data.searchTerms, action.filter) },
          { actionSubject.onNext(SearchState.SearchEmptyState(action.filter)) }
        )
      }
    } else {
      actionSubject.onNext(SearchState.SearchEmptyState(action.filter))
    }
  }

  /**
   * Entry point for typed text; the init subscription turns each value into an autosuggest
   * request.
   */
  fun submitSearchText(searchText: String) {
    querySubject.onNext(searchText)
  }

  /**
   * Starts a product listing request for one page. isFilterRequest asks only for refreshed filters
   * and sorts, and isScanSearch enables the scanned-item shortcut and the scan-specific empty
   * handling. pickupOnly is sent as the string true or false.
   */
  fun performSearch(
    storeId: String,
    queryText: String,
    currentLanguage: String,
    queryFilter: String?,
    sortBy: String?,
    pageSize: Int,
    currentPage: Int,
    areaCode: String,
    isFilterRequest: Boolean = false,
    filterListListener: FilterListListener? = null,
    requestOffset: Int?,
    selectedFilter: String?,
    parameterNode: String?,
    pickupOnly: Boolean = false,
    marketPlaceOnly: Boolean = false,
    isScanSearch: Boolean = false
  ) {
    // Cancels the coroutine of the previous search so it stops running.
    if (searchJob != null) {
      searchJob?.cancel()
      searchJob = Job()
    }
    // Captured for this call and compared with the counter when the response arrives. For example,
    // calls A and B get ids 3 and 4; if A's reply arrives last, it sees 3 != 4 and is dropped.
    val requestId = ++searchRequestId
    searchJob = viewModelScope.launch {
      // Delivery headers are rebuilt on each call from the current delivery type and the
      // offline-hours flag.
      val headers = ProductPriceHelper.buildDeliveryParams(
        baseSharedPreferences.getDeliveryTypeCategory(),
        baseSharedPreferences.isNowOfflineHours()
      )
      // A null or empty sortBy falls back to relevance.
      val sortData = if (sortBy.isNullOrEmpty()) "relevance" else sortBy
      // The price range comes from the shared PriceRangeFilterQuery values and the location from
      // areaLocationRepositoryCallback, so both reflect app-wide state at call time.
      val single = searchServiceV4Api.searchProducts(
        headers,
        storeId,
        currentLanguage,
        isCartBundlingEnabled(),
        queryText,
        queryFilter,
        sortData,
        currentPage,
        pageSize,
        PriceRangeFilterQuery.maxPrice,
        PriceRangeFilterQuery.minPrice,
        areaLocationRepositoryCallback.getAreaLocationParams(
          getApplication<Application>(),
          areaCode,
          baseSharedPreferences.getLatitude(),
          baseSharedPreferences.getLongitude(),
          true
        ),
        currentLanguage,
        requestOffset,
        if (pickupOnly) "true" else "false",
        selectedFilter,
        parameterNode,
        isDeliveryAvailable(),
        marketPlaceOnly,
        FeatureToggleHelperImp.isFeatureSupported("is_product_variant_supported")
      )
      // Replies from an older call are discarded before any state is touched, including the
      // loading flag.
      execute(true, single) { wrapper ->
        if (requestId != searchRequestId) return@execute
        switchState(
          wrapper,
          {
            // The loading indicator is shown only for the first page of a full listing; for
            // example, currentPage 2 or a filter request leaves it as it is.
            if (!isFilterRequest && currentPage == 0) {
              loadingSubject.onNext(true)
            }
          },
          {
            val products = wrapper.data.data.products
            // A scanned item with results posts its product id instead of showing the listing
            if (isScanSearch &&
              FeatureToggleHelperImp.isFeatureSupported("scng.scanned_item_pdf_flow_support.enabled") &&
              !products.isNullOrEmpty()
            ) {
              // This bypasses handleSearchState, so loadingSubject is reset here directly.
              loadingSubject.onNext(false)
              // Only the first product's id is posted, trimmed; the value is null when that
              // product has no id.
              searchTextLiveData.value = products[0].id?.trim()
            } else {
              // Passes currentPage as the offset, so the loading check inside applies the same
              // page-zero rule, and passes isScanSearch as emptySearch.
              handleSearchState(wrapper, currentPage, isFilterRequest, queryText, filterListListener, isScanSearch)
            }
          },
          { loadingSubject.onNext(false) }
        )
      }
    }
  }

  /**
   * Maps the flagship response into view data. The flagship banner is posted only when present and
   * the component flag is on. The sponsored carousel is posted only with location permission;
   * otherwise null is posted so observers clear it.
   */
  fun flagshipData(flagshipResponseData: FlagshipResponseData) {
    val viewData = dataMapper.map(flagshipResponseData)
    val flagship = viewData.customFs
    if (flagship != null && flagshipComponentEnabled) {
      flagshipLiveData.value = flagship
    }
    if (hasLocationPermission()) {
      sponsorProductsLiveData.value = viewData.carousel?.products
    } else {
      sponsorProductsLiveData.value = null
    }
  }

  /**
   * Requests sponsored products for a non-empty term when location permission is granted; every
   * other path posts null. Loading is ignored, success goes to onSponsorSuccess, and an error
   * posts null.
   */
  fun loadSponsoredProducts(searchTerm: String?) {
    if (hasLocationPermission() && !searchTerm.isNullOrEmpty()) {
      val headers = ProductPriceHelper.buildDeliveryParams(
        baseSharedPreferences.getDeliveryTypeCategory(),
        baseSharedPreferences.isNowOfflineHours()
      )
      // Uses the selected area code here, while search history uses the current area code.
      val areaCodeOrLocation = AndroidUtils.buildLocationParams(
        getApplication<Application>().applicationContext,
        baseSharedPreferences.getSelectedAreaCode(),
        baseSharedPreferences.getLatitude(),
        baseSharedPreferences.getLongitude(),
        false
      )
      execute(true, sponsorListingService.getSearchSponsorListing(headers, areaCodeOrLocation, searchTerm)) { dataWrapper ->
        switchState(
          dataWrapper,
          { },
          { onSponsorSuccess(dataWrapper) },
          { sponsorProductsLiveData.value = null }
        )
      }
    } else {
      sponsorProductsLiveData.value = null
    }
  }

  /**
   * Fetches trending searches for the stored store id and the current language; only success is
   * handled.
   */
  fun loadTrendingSearches() {
    val storeId = baseSharedPreferences.tryToGetStoreID()
    val language = baseSharedPreferences.getCurrentLanguage()
    execute(true, searchServiceApi.getTrendingSearches(storeId, language)) { handleTrendingResponse(it) }
  }

  /**
   * Stores a non-empty query with the current area code, the language and a millisecond timestamp.
   * Errors are only logged.
   */
  fun saveSearchHistory(searchText: String?) {
    if (!searchText.isNullOrEmpty()) {
      val entity = SearchHistoryEntity()
      entity.tabId = baseSharedPreferences.getCurrentAreaCode()
      entity.name = searchText
      entity.language = baseSharedPreferences.getCurrentLanguage()
      entity.timeStamp = System.currentTimeMillis().toString()
      disposables.add(
        searchHistoryRepository.insertSearchHistory(entity)
          .subscribeOn(schedulerProvider.io())
          .observeOn(schedulerProvider.ui())
          .doOnError { Logger2.logError("Throwable ${it.message}") }
          .subscribe { }
      )
    }
  }

  /**
   * True when both strings are non-empty, text has no ampersand, and text contains query as a
   * case-sensitive substring. For example, milk powder with query milk is true, while milk&eggs is
   * false.
   */
  fun isMatchingQuery(text: String?, query: String?): Boolean {
    return !text.isNullOrEmpty() &&
      !text.contains("&") &&
      !query.isNullOrEmpty() &&
      text.contains(query)
  }

  /**
   * Pairs the first filter list with the first sort list. Filter requests publish only sorts,
   * leaving the current filter list in place; other calls publish both. The subscription is tied
   * to the ViewModel lifecycle with disposeOnClear.
   */
  fun loadFilters(
    facets: List<Filter>,
    sorts: List<Sort>?,
    isFilterRequest: Boolean = false,
    filterListListener: FilterListListener? = null
  ) {
    val disposable = Observable.zip(
      filterManager.observeFilters(facets, sorts, schedulerProvider),
      filterManager.observeSortFilters(sorts, schedulerProvider)
    ) { filterList, sortList ->
      if (!isFilterRequest) {
        filterSubject.onNext(CategoryFilterState.CategoryFilterSuccess(filterList))
      }
      sortSubject.onNext(CategoryFilterState.CategoryFilterSuccess(sortList))
    }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe()
    disposeOnClear(disposable)
  }

  /**
   * The offset argument carries the page number from performSearch, and emptySearch carries
   * isScanSearch.
   */
  private fun handleSearchState(
    nextState: DataWrapper<BaseResponse<SearchV3Product>>,
    offset: Int,
    isFilterRequest: Boolean,
    query: String,
    filterListener: FilterListListener?,
    emptySearch: Boolean
  ) {
    switchState(
      nextState,
      { onLoadingState(isFilterRequest, offset) },
      { onSearchSuccess(it, isFilterRequest, query, emptySearch, filterListener) },
      { onSearchError(it, isFilterRequest) }
    )
  }

  private fun onSearchSuccess(
    it: DataWrapper<BaseResponse<SearchV3Product>>,
    isFilterRequest: Boolean,
    query: String,
    emptySearch: Boolean,
    filterListener: FilterListListener?
  ) {
    // A filter request only refreshes facets and sorts, and leaves the listing and the loading
    // flag untouched.
    if (!isFilterRequest) {
      dispatchSearchV3Result(it.data.data, it.status.currentState, "listing", query, emptySearch)
      loadingSubject.onNext(false)
    } else {
      loadFilters(it.data.data.facets, it.data.data.sorts, isFilterRequest, filterListener)
    }
  }

  private fun onSearchError(
    it: DataWrapper<BaseResponse<SearchV3Product>>,
    isFilterRequest: Boolean
  ) {
    // Errors on filter requests emit nothing. Otherwise an error state is emitted with pos values
    // defaulting to 0, and loading stops.
    if (!isFilterRequest) {
      listingSubject.onNext(
        ProductSearchState.ProductSearchError(
          null, "",
          it.data.data.posInfo?.foodPos ?: defaultPos,
          it.data.data.posInfo?.expressPos ?: defaultPos,
          it.data.data.posInfo?.nonFoodPos ?: defaultPos
        )
      )
      loadingSubject.onNext(false)
    }
  }

  private fun onSponsorSuccess(
    nextState: DataWrapper<SponsorListingResponse>
  ) {
    // Posts the sponsored list and fires view tracking for each item in it.
    if (nextState.data != null) {
      sponsorProductsLiveData.value = nextState.data?.data
      nextState.data?.data?.let {
        it.fireViewTrackingForAll()
      }
    } else {
      sponsorProductsLiveData.value = null
    }
  }

  private fun onLoadingState(
    isFilterRequest: Boolean,
    offset: Int
  ) {
    // Applies the same page-zero rule as performSearch to loading states seen by
    // handleSearchState.
    if (!isFilterRequest && offset == 0) {
      loadingSubject.onNext(true)
    }
  }

  private fun handleTrendingResponse(nextState: DataWrapper<SearchTrendingResponse>) {
    switchState(nextState, { }, { onTrendingSuccess(it.data) }, { })
  }

  /**
   * Runs only when addToCartParams is non-empty. The params start as
   * currentAreaCode?addToCartParams and gain one productId segment per product as the loop
   * advances; each product stores the string as it stands at that point.
   */
  private fun appendAddToCartParams(products: List<SingleSourceContract>, addToCartParams: String?) {
    if (!addToCartParams.isNullOrEmpty()) {
      var params = searchManager.getCurrentAreaCode() + "?" + addToCartParams
      for (product in products) {
        params = params + "&productId=" + product.getProductId()
        product.setAddToCartParams(params)
      }
    }
  }

  /**
   * Publishes an empty filter list so the filters are cleared after an empty or failed search.
   */
  private fun emptyClearedOnly() {
    filterSubject.onNext(CategoryFilterState.CategoryFilterSuccess(emptyList()))
  }

  /**
   * Any state other than DataState.State.SUCCESS is treated as a failure.
   */
  private fun dispatchSearchV3Result(
    searchProductV3Response: SearchV3Product,
    currentState: Int,
    tags: String,
    query: String,
    emptySearch: Boolean
  ) {
    if (currentState == DataState.State.SUCCESS) {
      emitSearchSuccess(searchProductV3Response, tags, query, emptySearch)
    } else {
      emitSearchFailure(searchProductV3Response)
    }
  }

  /**
   * Branches are checked in order, and the first match wins. Non-empty products produce a listing
   * state and store nextOffset. Empty products whose pagination shows more pages (for example
   * currentPage 1 of totalPages 3) post the raw response to searchResultLiveData, unless it is a
   * scan. An empty scan result flags emptyResultLiveData and emits an error state. Any other empty
   * result emits an empty state and clears filters.
   */
  private fun emitSearchSuccess(
    searchProductV3Response: SearchV3Product,
    tags: String,
    query: String,
    emptySearch: Boolean
  ) {
    if (!searchProductV3Response.products.isNullOrEmpty()) {
      // Add-to-cart params are added only when location search is enabled and a current area code
      // is set.
      if (isLocationSearchEnabled() && !StringUtils.isEmpty(searchManager.getCurrentAreaCode())) {
        appendAddToCartParams(searchProductV3Response.products, searchProductV3Response.addtoCartParams)
      }
      this.nextOffset = searchProductV3Response.nextOffset
      listingSubject.onNext(
        ProductSearchState.ProductSearchSuccess(
          searchProductV3Response.products, searchProductV3Response.pagination.totalPages, searchProductV3Response.pagination.currentPage,
          searchProductV3Response.posInfo?.foodPos ?: defaultPos, searchProductV3Response.posInfo?.expressPos ?: defaultPos, searchProductV3Response.posInfo?.nonFoodPos ?: defaultPos,
          searchProductV3Response.nextOffset, searchProductV3Response.facets, searchProductV3Response.filters, searchProductV3Response.suggestedFilters,
          searchProductV3Response.pagination.totalResults, searchProductV3Response.sorts ?: emptyList(), tags, query, searchProductV3Response.spellCorrection,
          searchProductV3Response.is_food_category, searchProductV3Response.queryCategorizationTree, searchProductV3Response.algoliaQueryID,
          searchProductV3Response.breadCrumb
        )
      )
    } else if (searchProductV3Response.products.isNullOrEmpty() && searchProductV3Response.pagination != null && searchProductV3Response.pagination.currentPage < searchProductV3Response.pagination.totalPages && !emptySearch) {
      searchResultLiveData.setValue(searchProductV3Response)
    } else if (emptySearch && searchProductV3Response.products.isNullOrEmpty()) {
      emptyResultLiveData.setValue(true)
      listingSubject.onNext(ProductSearchState.ProductSearchError(null))
    } else if (searchProductV3Response.products.isNullOrEmpty()) {
      listingSubject.onNext(
        ProductSearchState.ProductSearchEmptyState(
          null, query,
          searchProductV3Response.posInfo?.foodPos ?: defaultPos,
          searchProductV3Response.posInfo?.expressPos ?: defaultPos,
          searchProductV3Response.posInfo?.nonFoodPos ?: defaultPos
        )
      )
      emptyClearedOnly()
    }
    // Tracking runs after every branch, including empty results.
    recordProductIds(searchProductV3Response.products, query)
    trackGaExperiment(searchProductV3Response)
    searchProductV3Response.products.fireViewTrackingForAll()
  }

  /**
   * Emits an error state with pos values defaulting to 0, then clears the filter list.
   */
  private fun emitSearchFailure(
    searchProductV3Response: SearchV3Product
  ) {
    listingSubject.onNext(
      ProductSearchState.ProductSearchError(
        null, "",
        searchProductV3Response.posInfo?.foodPos ?: defaultPos,
        searchProductV3Response.posInfo?.expressPos ?: defaultPos, searchProductV3Response.posInfo?.nonFoodPos ?: defaultPos
      )
    )
    emptyClearedOnly()
  }

  /**
   * Stores the response's experiment info before sending any pending events.
   */
  private fun trackGaExperiment(searchProductV3Response: SearchV3Product) {
    SearchGaExperimentTracker.saveExperimentInfo(searchProductV3Response.gaExperimentInfo)
    getEventTracker().sendPendingEvent()
  }

  /**
   * Reports up to pageLimit (10) product ids to RecommendationTracker. For example, 14 products
   * yield the first 10, minus any with empty ids, joined with a pipe. Nothing is sent for an empty
   * list or an empty query.
   */
  private fun recordProductIds(products: List<SingleSourceContract>, query: String) {
    val trackEvent = ArrayList<String?>()
    if (products.isNotEmpty()) {
      // This local name shadows the field and caps the slice, so subList never exceeds the list
      // size.
      val pageLimit = products.size.coerceAtMost(pageLimit)
      for (product in products.subList(0, pageLimit)) {
        if (!product.productId.isNullOrEmpty()) trackEvent.add(product.productId)
      }
      val analyticsTxt = TextUtils.join("|", trackEvent)
      if (!TextUtils.isEmpty(query)) RecommendationTracker.getInstance().trackSearch(analyticsTxt, query, getApplication<Application>())
    }
  }

  /**
   * Posts the full response and, separately, at most trendingLimit (15) results.
   */
  private fun onTrendingSuccess(it: SearchTrendingResponse) {
    trendingLiveData.value = it
    trendingResultsLiveData.value = it.trendingSearchResults.take(trendingLimit)
  }
}
