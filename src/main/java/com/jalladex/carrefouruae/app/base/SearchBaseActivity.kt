/*
 * Adds a shared search toolbar to screens: a search field with a suggestion panel, a barcode
 * scanner, ad and trending banners, and several toolbar modes (logo, back arrow, title, flag).
 * setContentView finds the views, setupViews subscribes to the view model's streams and sets
 * listeners, the subclass's setupContent runs, and then the suggestion components load. Typed text
 * is debounced into viewModel.submitSearchText, and the states that come back through the action
 * subject fill the SearchResultAdapter. Taps in the adapter return through accept2, which opens a
 * listing, a category or a brand. The flags searchResultsShown and barcodeScanShown are shared by
 * the back handling, onResume and the visibility helpers, so each flag must change together with
 * the views it describes.
 */
package com.jalladex.carrefouruae.app.base

import app.analytics.tracker.AnalyticsTracker
import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import barcodesearch.BarCodeScanningFragment
import barcodesearch.SearchBarCodeBottomSheet
import app.callback2.BiCallback
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.categoryv2.activity.CategoryActivityV2
import com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.criteo.toCriteo
import com.jalladex.persistence.data.search.SearchHistoryEntity
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireViewTracking
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import app.country.CountryConfigManager
import app.ui.callbacks.CriteoCallbacks
import destinations.DeepLinkNavigator
import app.base.AppComponentHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.analytics.FirebaseEvents
import home.layout.HomePageStructureHelper
import app.locale.LocaleHelper
import app.impression.getContextString
import app.logging.Logger
import network.NetworkUtils
import app.deeplink.AppUtils
import app.deeplink.IntentRouter
import app.searchstate.SearchHistoryState
import app.searchstate.SearchState
import app.searchstate.SearchViewModel
import app.adapter.BrandSuggestionDTO
import app.adapter.SearchResultAdapter
import searchstyle.setLogoStyle
import searchstyle.setSearchTextStyle
import navigation.NavigationListener
import com.jalladex.cms.feature.tabs.TabsAbstractComposeView
import app.ui.binding.bindSearchView
import app.ui.binding.hide
import app.ui.binding.setDebouncedClickListener
import javax.inject.Inject

/**
 * Subclasses must call setContentView with a layout holding the search bar ids before any toolbar
 * method runs, because the lateinit views are assigned there.
 */
abstract class SearchBaseActivity : BaseActivity(), BiCallback {

    /**
     * Never changes from 0 here, so in the text handler any text whose trimmed length is at least
     * 1 passes the length check.
     */
    private var maxQueryLength: Int = 0
    /**
     * Passed to bindSearchView in setupViews as its debounce interval, in milliseconds.
     */
    private val debounceMillis: Long = 300L
    /**
     * Written only by normalizeCategoryId.
     */
    private var categoryId: String = ""
    protected lateinit var searchViewWidget: SearchView
    private lateinit var adapter: SearchResultAdapter
    private lateinit var searchResultList: RecyclerView

    /**
     * Last history list received from the view model; set to an empty list when the user clears
     * the history.
     */
    private var searchHistory: List<SearchHistoryEntity>? = null
    /**
     * True while the suggestion panel covers the content. It decides what back does, whether
     * onResume resets the screen, whether tabs may show, and which branch the text handler takes.
     */
    private var searchResultsShown = false

    /**
     * RxJava subscriptions from setupViews, observeSearchHistoryUpdates and accept2, all disposed
     * in onDestroy.
     */
    private var disposables = CompositeDisposable()
    /**
     * Built from the app component on first access. It is a separate field from the injected
     * addressViewModelSource.
     */
    val addressViewModel: AddressViewModel by lazy {
        AppComponentHolder.getComponent().addressViewModel()
    }
    /**
     * These mode flags are stored by applySearchState and applySearchMode, and refreshToolbarState
     * applies them again after the panel closes.
     */
    private var backArrowVisible: Boolean = false
    private var logoVisible: Boolean = false
    private var searchViewVisible: Boolean = true
    private var toolbarTitleVisible: Boolean = false
    private var iconifiedByDefault: Boolean = false
    private var flagVisible: Boolean = false

    private lateinit var searchBarLayout: ViewGroup
    private lateinit var searchResultLayout: View
    private lateinit var profileIcon: AppCompatImageView
    private lateinit var toolbarTitle: TextView
    private lateinit var searchIcon: AppCompatImageView
    private lateinit var logoView: View
    private lateinit var backArrow: View
    private lateinit var categoryTitle: TextView
    private lateinit var flagIcon: ImageView
    /**
     * Nullable because a layout may have no scan button; every use goes through ?. or let.
     */
    private var scanLayout: RelativeLayout? = null
    /**
     * True while the scanner frame replaces the content. Back press and onResume check it before
     * the panel flag.
     */
    private var barcodeScanShown: Boolean = false
    /**
     * Set only on the bottom-sheet scanner path. The full-screen BarCodeScanningFragment path
     * leaves it null, so onPause and onResume skip it.
     */
    private var scanFragment: SearchBarCodeBottomSheet? = null

    /**
     * Read once when the activity is built; applySearchBarStyle and showDefaultContent read the
     * toggle again.
     */
    private val dynamicPageStructure = FeatureToggleHelperImp.getDynamicPageStructure()

    /**
     * Set by setupTopNavigation, and true only when the page has more than one top navigation.
     */
    private var tabsVisible: Boolean = false
    /**
     * Set at the start of setupViews so that subclasses can tell whether the toolbar has been
     * wired.
     */
    protected var isViewsInitialized: Boolean = false

    /**
     * A single listener instance, passed with every ad that observeCriteoAds inserts into the
     * adapter.
     */
    private val criteoListener = CriteoClickListener()

    /**
     * Injected in onCreate, except for the three subclasses excluded there.
     */
    @Inject
    lateinit var viewModel: SearchViewModel

    @Inject
    lateinit var adsViewModel: AdtechViewModel

    /**
     * Taken from CountryConfigManager.isNonEcommerceEnabled in setContentView. When true,
     * showDefaultContent hides both the delivery and address headers.
     */
    private var searchEnabled: Boolean = false
    /**
     * Both views sit inside the SearchView and are found by appcompat ids in setContentView, so
     * they may be null.
     */
    private var closeButton: ImageView? = null
    private var searchSrcText: TextView? = null

    @Inject
    lateinit var schedulersProvider: DataSourceProvider

    @Inject
    lateinit var addressViewModelSource: AddressViewModel

    @Inject
    lateinit var sharedPreferenceData: BaseSharedPreferences

    /**
     * Open so that a subclass can report its own value instead of the country setting.
     */
    open val isSearchEnabled: Boolean
        get() = searchEnabled

    /**
     * Switches to title mode: the search field collapses into the search icon, the back arrow
     * replaces the logo, and each title shows only when it has text.
     */
    private fun updateToolbarVisibility() {
        setGone(searchViewWidget)
        toggleBackArrowAndLogo(true)
        setVisible(searchIcon)

        if (categoryTitle.text.isNullOrEmpty().not()) {
            setVisible(categoryTitle)
        }

        if (toolbarTitle.text.isNullOrEmpty().not()) {
            setVisible(toolbarTitle)
        }
    }

    /**
     * Needs both an id and a name. If either is missing, the only effect is that the keyboard
     * hides. The name is saved to the search history.
     */
    private fun openCategoryListing(categoryId: String?, categoryName: String?) {
        hideKeyboard()

        if (!categoryId.isNullOrEmpty() && !categoryName.isNullOrEmpty()) {
            viewModel.saveSearchHistory(categoryName)

            val intent = Intent(this, CategoryProductListingActivity::class.java).apply {
                putExtra("categoryId", categoryId)
                putExtra("categoryName", categoryName)
            }

            // When already on a category listing, that screen is finished before the new one
            // starts, so listings don't stack.
            if (pageType.equals(PAGE_TYPE_CATEGORY_LISTING, ignoreCase = true)) {
                finish()
            }
            startActivity(intent)
        }
    }

    /**
     * Maps the tapped view holder to a search type: "trending_search", "search_history", or "" for
     * every other source.
     */
    private fun onSuggestionSelected(data: Any?, searchSource: Any?, requestId: String?, asgId: String?) {
        val searchType = when (searchSource) {
            is SearchResultAdapter.TrendingSearchAdapter.TrendingItemViewHolder -> "trending_search"
            is SearchResultAdapter.SearchHistoryAdapter.SearchHistoryItemViewHolder -> "search_history"
            else -> ""
        }

        // Trending picks are not reported as suggested category searches
        if (searchSource !is SearchResultAdapter.TrendingSearchAdapter.TrendingItemViewHolder && !requestId.isNullOrEmpty()) {
            // The event is sent only for non-trending taps that carry a non-empty requestId.
            // Common parameters from shared preferences are added to its bundle.
            val analyticsParams = FirebaseEvents.searchEvent(
                searchType,
                data as String,
                viewModel.isLocationSearchEnabled(),
                CountryConfigManager.getSelectedCurrency(),
                "search_category_suggested"
            ).apply {
                params?.putAll(AnalyticsTracker.buildAnalyticsParams(sharedPreferenceData))
            }

            analytics.AnalyticsTracker.getInstance(this).logEvent(analyticsParams)
        }

        // The query is trimmed before the listing opens, so " tea " searches "tea".
        openSearchResults(StringUtils.getTrimmedString(data as String?), searchType, requestId, asgId)
    }

    /**
     * Opens the search listing for a query, after saving the query to the history.
     */
    private fun openSearchResults(
        data: String,
        searchType: String?,
        requestId: String?,
        asgId: String?
    ) {
        hideKeyboard()
        viewModel.saveSearchHistory(data)
        val intent = Intent(this, SearchProductListingActivity::class.java).apply {
            // The same text goes into both the query and the keyword extras, and the listing is
            // asked to show a back button.
            putExtra(IN_QUERY_KEY, data)
            putExtra(OUT_KEYWORD_KEY, data)
            putExtra(OUT_BACK_BUTTON_KEY, true)
            putExtra(IN_SEARCH_TYPE_KEY, searchType)
            // The requestId and asgId arguments travel in the categoryId and categoryName extras.
            putExtra("categoryId", requestId)
            putExtra("categoryName", asgId)
        }

        // As in openCategoryListing, an open search listing is replaced rather than stacked.
        if (pageType.equals(PAGE_TYPE_SEARCH_LISTING, ignoreCase = true)) {
            finish()
        }
        startActivity(intent)
    }

    /**
     * A null pageType is reported as an empty screen type.
     */
    private fun trackSearchInitiated(searchType: String?) {
        val screenType = pageType ?: ""

        AnalyticsTracker.trackEvent(this, "search_initiate", searchType, "interaction", screenType)
    }

    /**
     * For every suggestion component of type "ads-banner", the first returned ad with the same
     * placementId is inserted at that component's index. Components with no matching ad are
     * skipped. Example: components [trending, ads-banner p1] with ads [p1] put ad p1 at index 1.
     */
    private fun observeCriteoAds() {
        adsViewModel.criteoLiveData.observe(this) { criteoResponse ->
            criteoResponse?.data?.let { items ->
                if (items.isNotEmpty()) {
                    viewModel.getSuggestionComponents()?.forEachIndexed { index, criteo ->
                        if (criteo.bannerType == "ads-banner") {
                            items.firstOrNull { it.placementId == criteo.placementId }
                                ?.let { adapter.addCriteoAd(it.toCriteo(), criteoListener, index) }
                        }
                    }
                }
            }
        }
    }

    /**
     * History states are delivered on the main thread. An error is logged, and under RxJava rules
     * it ends this subscription.
     */
    private fun observeSearchHistoryUpdates() {
        disposables.add(
            viewModel.getSearchHistorySubject().observeOn(schedulersProvider.mainThread())
                .subscribe({ handleSearchHistory(it) }, { throwable: Throwable -> Logger.logThrowable(throwable) })
        )
    }

    /**
     * Trending results go in at the index of the "trending-search" component. The index is -1 when
     * there is no such component or no component list. Empty results are ignored.
     */
    private fun observeSuggestionList() {
        viewModel.getTrendingResultsLiveData().observe(this) { trendingResponse ->
            if (trendingResponse.isNullOrEmpty().not()) {
                val index = viewModel.getSuggestionComponents()
                    ?.indexOfFirst { it.bannerType == "trending-search" } ?: -1
                adapter.addTrendingSearch(trendingResponse, index)
            }
        }
    }

    /**
     * Undoes the scanner: removes its views, shows the content again and clears both scanner
     * fields, so the next back press reaches the panel or the parent.
     */
    private fun resetSearchLayout() {
        mScanFragmentLayout.removeAllViews()
        setVisible(mContentLayout)
        barcodeScanShown = false
        scanFragment = null
    }

    private fun openProfileScreen() {
        IntentRouter.launchDeepLink(4, this, false)
    }

    /**
     * Acts only while the search field has focus. An empty query hides the loader and drops the
     * state. An empty or success state for an older query returns early with the loader still up:
     * typing "milk" and then getting a result for "mil" shows nothing.
     */
    private fun handleSearchState(state: SearchState) {
        if (searchViewWidget.hasFocus()) {
            if (StringUtils.isEmptyText(searchViewWidget.query)) {
                hideLoading()
                return
            }

            showLoading()
            when (state) {
                is SearchState.SearchEmptyState -> {
                    if (state.filter != null && StringUtils.trimmedQuery(searchViewWidget.query) != StringUtils.getTrimmedString(state.filter)) {
                        return
                    }
                    hideLoading()
                    // No matches: the adapter gets a "show all" entry for the filter text.
                    adapter.addShowAllResult(state.filter)
                }

                is SearchState.SearchIdleState -> {
                    showIdleState()
                }

                is SearchState.SearchSuccessState -> {
                    if (state.filter != null && StringUtils.trimmedQuery(searchViewWidget.query) != StringUtils.getTrimmedString(state.filter)) {
                        return
                    }
                    // The panel opens only on the first successful result; later results just
                    // replace the items.
                    adapter.replaceItems(state.searchResultItems)
                    if (!searchResultsShown) {
                        showSearchResults()
                    }
                    hideLoading()
                    setVisible(searchResultList)
                }
            }
        }
    }

    /**
     * Only a success state is applied, placed at the index of the "recent-search" component. Any
     * other state leaves the loader showing.
     */
    private fun handleSearchHistory(state: SearchHistoryState) {
        if (searchViewWidget.hasFocus()) {
            showLoading()

            if (state is SearchHistoryState.SearchHistorySuccess) {
                searchHistory = state.searchHistory
                val searchHistory = state.searchHistory
                val index = viewModel.getSuggestionComponents()
                    ?.indexOfFirst { it.bannerType == "recent-search" } ?: -1

                adapter.addSearchHistory(searchHistory, index)

                if (!searchResultsShown) {
                    showSearchResults()
                }
                hideLoading()
                setVisible(searchResultList)
            }
        }
    }

    /**
     * Applies the stored flags again in order: back arrow, then title, then logo. A true logo flag
     * comes last and hides the back arrow. On a category listing that has either title, the bar
     * then switches to title mode.
     */
    fun refreshToolbarState() {

        toggleBackArrowAndLogo(backArrowVisible)
        setToolbarTitleVisible(toolbarTitleVisible)
        toggleLogoAndBackArrow(logoVisible)

        if (PAGE_TYPE_CATEGORY_LISTING == pageType && ((categoryTitle.text != null && categoryTitle.text.isNotEmpty())
                    || (toolbarTitle.text != null && toolbarTitle.text.isNotEmpty()))
        ) {
            updateToolbarVisibility()
        }
    }

    /**
     * Brand rows keep their BrandSuggestionDTO as a tag on the item view, keyed by the brandText
     * id. A missing or other tag fails the cast and is only logged.
     */
    private fun handleBrandClick(searchSource: Any?) {
        if (searchSource is SearchResultAdapter.SearchResultDelegate.SearchResultViewHolder) {
            try {
                val tag = searchSource
                    .itemView
                    .getTag(searchSource.brandText.id)

                val item = tag as BrandSuggestionDTO
                openCategoryListing(item.brandId, item.brandName)
            } catch (e: Exception) {
                Logger.logError(e.localizedMessage)
            }
        }
    }

    /**
     * Splits the payload around "asg_id" and trims each piece. "milk asg_id 42 asg_id Dairy"
     * becomes onSuggestionSelected("milk", source, "42", "Dairy"). Null or empty data passes "" in
     * all three places. A single piece leaves requestId empty, so no analytics event is sent.
     */
    private fun handleQueryResult(data: String?, searchSource: Any?) {

        try {
            var subList: List<String> = emptyList()
            if (!data.isNullOrEmpty()) {
                subList = data.split("asg_id").map { item ->
                    item.trim()
                }
            }

            var requestId = ""
            var asgId = ""
            var categoryName = ""
            if (subList.isNotEmpty()) {
                requestId = subList[0]

                if (subList.size > 1) {
                    asgId = subList[1]
                }

                if (subList.size > 2) {
                    categoryName = subList[2]
                }
            }

            onSuggestionSelected(requestId, searchSource, asgId, categoryName)
        } catch (e: IndexOutOfBoundsException) {
            Logger.logError(e.message)
        } catch (e: Exception) {
            Logger.logError(e.message)
        }
    }

    /**
     * Only in RTL locales: the text is right-aligned inside a left-to-right layout, with 15 px of
     * top and bottom padding. The text handler calls this on every event, so it is applied again
     * after each edit.
     */
    private fun fixSearchTextGravity() {
        if (LocaleHelper.isRtl(this)) {
            val searchText =
                searchViewWidget.findViewById<View>(androidx.appcompat.R.id.search_src_text) as TextView
            searchText.gravity = Gravity.RIGHT
            searchText.layoutDirection = View.LAYOUT_DIRECTION_LTR
            searchText.setPadding(0, 15, 0, 15)
        }
    }

    /**
     * The layout must contain toolbar_tabs, or the !! throws. updateTabsVisibility calls this on
     * both of its branches.
     */
    private fun getTabsToolbar(): TabsAbstractComposeView = findViewById<TabsAbstractComposeView>(R.id.toolbar_tabs)!!

    // The idle state comes while suggestions load, so the loading indicator stays up.
    private fun showIdleState() {
        showLoading()
    }

    /**
     * Tabs show only when all four hold: the dynamic page structure is supported,
     * setupTopNavigation found more than one tab, the panel is closed, and the caller passes true.
     */
    private fun updateTabsVisibility(visible: Boolean) {
        if (dynamicPageStructure.isSupported() && tabsVisible && !searchResultsShown && visible) {
            setVisible(getTabsToolbar())
        } else {
            setGone(getTabsToolbar())
        }
    }

    /**
     * Only in RTL locales. The hint and the height (44 or 40 dp) depend on the dynamic page
     * structure toggle; the scan icon, the paddings, the curved background and the text and logo
     * styles are set in both cases.
     */
    private fun applySearchBarStyle() {
        if (LocaleHelper.isRtl(this)) {

            if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
                searchViewWidget.queryHint = getContextString(this, R.string.search_hint_home)
                searchViewWidget.setHeight(resources.getDimensionPixelSize(com.jalladex.carrefouruae.landeria.R.dimen.dp_44))
            } else {
                searchViewWidget.queryHint =
                    getContextString(this, com.jalladex.carrefouruae.landeria.R.string.search_hint_home_new)
                searchViewWidget.setHeight(resources.getDimensionPixelSize(com.jalladex.carrefouruae.landeria.R.dimen.dp_40))
            }

            scanLayout?.let {
                val scanIcon = it.findViewById<ImageView>(R.id.search_scan_button)

                scanIcon?.setImageResource(R.drawable.ic_barcode_new)
            }
            searchViewWidget.setPaddingRelative(
                resources.getDimensionPixelSize(
                    com.jalladex.carrefouruae.landeria.R.dimen.negative_dp_4
                ), 0, 0, 0
            )

            searchSrcText?.setPaddingRelative(
                resources.getDimensionPixelSize(com.jalladex.carrefouruae.landeria.R.dimen.dp_4),
                0, resources.getDimensionPixelSize(com.jalladex.carrefouruae.landeria.R.dimen.dp_30), 0
            )

            searchViewWidget.background = ResourcesCompat.getDrawable(
                resources,
                com.jalladex.carrefouruae.landeria.R.drawable.curved_search_40,
                null
            )
            setSearchTextStyle(searchSrcText, LocaleHelper.isRtl(this))
            setLogoStyle(logoView as? ImageView, LocaleHelper.isRtl(this))
        }
    }

    /**
     * Only when the "barcode_search" toggle is on. Clicks are debounced by 400 ms on the lifecycle
     * scope. When offline, a toast shows and no scanner opens.
     */
    private fun setupBarcodeSearch() {
        if (FeatureToggleHelperImp.isFeatureSupported("barcode_search")) {
            showScanLayout()
            scanLayout?.setDebouncedClickListener(lifecycleScope, 400L) {
                if (!NetworkUtils.isConnected(this@SearchBaseActivity)) {
                    AppUtils.showLongToast(
                        this@SearchBaseActivity,
                        getContextString(this@SearchBaseActivity, R.string.no_connection_message_text)
                    )
                    return@setDebouncedClickListener
                }

                val supportScannedPdf = FeatureToggleHelperImp.isFeatureSupported("scng.scanned_item_pdf_flow_support.enabled")
                // The full-screen scanner needs both the scanned-item PDF toggle and the digital
                // promoter toggle. Otherwise the bottom sheet opens, and its reference is kept for
                // onPause and onResume.
                if (supportScannedPdf && FeatureToggleHelperImp.isFeatureSupported("is_digital_promoter_enabled")) {
                    BarCodeScanningFragment.show(supportFragmentManager, R.id.fragment_scan_barcode_frame) {
                        resetSearchLayout()
                    }
                } else {
                    scanFragment = SearchBarCodeBottomSheet.show(
                        supportFragmentManager,
                        R.id.fragment_scan_barcode_frame
                    ) {
                        resetSearchLayout()
                    }
                }

                trackSearchInitiated("barcode_search")
                // Both scanner types reset the layout through their close callback. Until then,
                // back and onResume treat the scanner as open.
                barcodeScanShown = true
                mContentLayout.hide()
                setVisible(mScanFragmentLayout)
            }
        }
    }

    /**
     * Called once from setContentView. It wires the streams, adapter, listeners and styles, and
     * leaves the panel closed.
     */
    private fun setupViews() {
        isViewsInitialized = true
        if (getToolbar()?.isVisible() != true) {
            setVisible(getToolbar())
        }
        observeSearchHistoryUpdates()
        observeSuggestionList()
        observeCriteoAds()
        setVisible(searchBarLayout)
        searchResultsShown = false

        adapter = SearchResultAdapter(this, sharedPreferenceData)
        adapter.setListener(this)
        searchResultList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        searchResultList.setAdapter(adapter)

        setGone(searchResultLayout)

        // Search states arrive on the main thread. An error hides the loader and is logged, and it
        // ends this subscription.
        disposables.add(
            viewModel.getActionSubject().observeOn(schedulersProvider.mainThread()).subscribe(
                { handleSearchState(it) },
                { throwable: Throwable ->
                    hideLoading()
                    Logger.logThrowable(throwable)
                })
        )

        // First it matches the views to the panel flag: with the panel open the list and close
        // icon show; with it closed the adapter clears and the content shows. Then, depending on
        // the submit button, a non-empty query either opens the listing directly or goes untrimmed
        // to submitSearchText, whose result returns through handleSearchState.
        searchViewWidget.bindSearchView(lifecycleScope, debounceMillis) { text: String ->
            Logger.logDebug("SEARCH EVENT: %s", text)

            if (searchResultsShown) {
                setGone(mContentLayout)
                setVisible(searchResultList)
                updateCloseIcon(true)
            } else {
                adapter.clearData()
                setGone(searchResultList)
                setVisible(mContentLayout)
                updateCloseIcon(false)
            }

            if (searchResultsShown && !StringUtils.isEmptyText(searchViewWidget.query) && searchViewWidget.isSubmitButtonEnabled) {
                val itemId = StringUtils.trimmedQuery(searchViewWidget.query)
                openSearchResults(itemId, "", "", "")
            }

            fixSearchTextGravity()

            // With the limit at 0, any text with a non-blank character is sent: "  tea " trims to
            // length 3.
            if (!searchViewWidget.isSubmitButtonEnabled && searchResultsShown && StringUtils.getTrimmedString(
                    text
                ).length > maxQueryLength
            ) {

                viewModel.submitSearchText(text)
            }
        }

        searchViewWidget.setIconifiedByDefault(iconifiedByDefault)
        toggleLogoAndBackArrow(logoVisible)
        closeButton?.let { setVisible(it) }

        hideScanLayout()
        // Revamp mode: gaining focus clears the inner text focus and opens
        // SearchFlutterHolderActivity with type "SSP", and losing focus hides the keyboard.
        // Otherwise, the first focus opens the panel, loads the banner sources and reports
        // "native_search". Any later focus change while the panel is open returns to the content,
        // but only if both titles are empty.
        searchViewWidget.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (FeatureToggleHelperImp.isSSPRevampEnabled()) {
                if (hasFocus) {
                    searchSrcText?.clearFocus()
                    val intent = Intent(
                        this@SearchBaseActivity,
                        SearchFlutterHolderActivity::class.java
                    )
                    intent.putExtra("type", "SSP")
                    startActivity(intent)
                } else {
                    hideKeyboard()
                }
            } else {
                if (hasFocus && !searchResultsShown) {
                    showSearchResults()
                    setGone(mContentLayout)
                    processSuggestionBanners()
                    setVisible(searchResultList)
                    trackSearchInitiated("native_search")
                } else if (searchResultsShown) {
                    if (categoryTitle.text.isNullOrEmpty() && toolbarTitle.text.isNullOrEmpty()) {
                        showDefaultContent()
                    }
                }
            }
        }

        if (iconifiedByDefault) {
            // iconifiedByDefault is false when setupViews runs, since only applySearchMode and
            // applySearchState change it, and they set it to false.
            searchViewWidget.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        // Removes SearchView's default width cap so the field can fill the toolbar.
        searchViewWidget.setMaxWidth(Int.MAX_VALUE)

        // Tapping the panel's backdrop acts like back, which closes the panel.
        searchResultLayout.setOnClickListener { onBackPressedDelegate() }
        // Every scroll state change hides the keyboard so the list can be read.
        searchResultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboard()
            }
        })

        backArrow.setOnClickListener { onBackPressedDelegate() }

        // The icon shown in title mode restores the normal bar and opens the suggestion panel
        // directly, repeating the setup steps above.
        searchIcon.setOnClickListener {
            resetToNormalSearch()
            searchViewWidget.setIconifiedByDefault(iconifiedByDefault)
            toggleLogoAndBackArrow(logoVisible)
            closeButton?.let { setVisible(it) }
            hideScanLayout()

            showSearchResults()
            setGone(mContentLayout)
            processSuggestionBanners()
            setVisible(searchResultList)
            if (iconifiedByDefault) {
                searchViewWidget.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            }
            searchViewWidget.setMaxWidth(Int.MAX_VALUE)
        }

        profileIcon.setOnClickListener { openProfileScreen() }

        setupBarcodeSearch()
        applySearchBarStyle()
    }

    /**
     * The flag is set first, so updateTabsVisibility(false) hides the tabs. The delivery and
     * address headers are hidden, and the back arrow replaces the logo.
     */
    private fun showSearchResults() {
        searchResultsShown = true
        updateTabsVisibility(false)

        setVisible(searchResultLayout)
        setGone(deliverySlotLayout)
        setGone(addressBarViewLayout)
        resetSearchState()
    }

    /**
     * Closes the panel. Header rules: with the dynamic page structure, only the home page shows
     * the address bar. The listed page types, or searchEnabled, hide both headers. Otherwise the
     * delivery slot shows only when its toggle is on, and when it is off both headers stay as they
     * were.
     */
    private fun showDefaultContent() {
        showLoading()

        searchResultsShown = false
        updateTabsVisibility(true)

        setGone(searchResultList)
        setGone(searchResultLayout)
        setVisible(mContentLayout)

        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
            if (PAGE_TYPE_HOME != pageType) {
                setGone(deliverySlotLayout)
                setGone(addressBarViewLayout)
            } else {
                setGone(deliverySlotLayout)
                setVisible(addressBarViewLayout)
            }
        } else if (pageType == PAGE_TYPE_CATEGORY || pageType == PAGE_TYPE_CLP || pageType == PAGE_TYPE_CATEGORY_LISTING || pageType == PAGE_TYPE_SEARCH_LISTING || pageType == PAGE_TYPE_PRODUCT_DETAIL || searchEnabled) {
            setGone(deliverySlotLayout)
            setGone(addressBarViewLayout)
        } else {
            if (FeatureToggleHelperImp.isFeatureSupported("delivery_slot")) {
                setVisible(deliverySlotLayout)
                setGone(addressBarViewLayout)
            }
        }

        hideKeyboard()
        mContentLayout.requestFocus()
        hideLoading()

        // Passing false clears the text without submitting it.
        searchViewWidget.setQuery("", false)

        // Puts back the screen's own toolbar mode, then empties the suggestions.
        refreshToolbarState()

        adapter.clearData()
    }

    /**
     * The back arrow and the scan layout are never shown together. Passing false does not bring
     * the logo back.
     */
    private fun toggleBackArrowAndLogo(show: Boolean) {
        if (show) {
            setVisible(backArrow)
            hideScanLayout()
            setGone(logoView)
        } else {
            setGone(backArrow)
            showScanLayout()
        }
    }

    /**
     * Result: logo hidden, back arrow shown, scan layout hidden. The close icon shows only if the
     * query has text.
     */
    private fun resetSearchState() {
        toggleLogoAndBackArrow(false)
        toggleBackArrowAndLogo(true)
        if (!StringUtils.isEmptyText(searchViewWidget.query)) {
            updateCloseIcon(true)
        }
    }

    /**
     * The close drawable depends on the now-journey toggle. Hiding also removes the drawable, not
     * only the visibility.
     */
    private fun updateCloseIcon(visible: Boolean) {
        if (visible) {
            if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                closeButton?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        com.cysanex.base.R.drawable.ic_thick_close
                    )
                )
            } else {
                closeButton?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_xsearch
                    )
                )
            }
            closeButton?.let { setVisible(it) }
        } else {
            closeButton?.setImageDrawable(null)
            closeButton?.let { setGone(it) }
        }
    }

    /**
     * Starts the loader for each component's bannerType; the results come back through the
     * observers above, placed by component index. The active flag allows only one ad request per
     * call, so two "ads-banner" components cause a single request. It is cleared at the end so the
     * next call can request again. Unknown types are ignored.
     */
    private fun processSuggestionBanners() {
        viewModel.getSuggestionComponents()?.let { components ->
            components.forEach {
                when (it.bannerType) {
                    "trending-search" -> viewModel.loadTrendingSearches()
                    "recent-search" -> viewModel.loadSearchHistory()
                    "ads-banner" -> {
                        if (!viewModel.isSearchActive()) {
                            adsViewModel.getCriteo("searchTab")
                            viewModel.setSearchActive(true)
                        }
                    }
                }
            }
            viewModel.setSearchActive(false)
        }
    }

    private fun setFlagIconVisible(visible: Boolean) {
        if (visible) {
            setVisible(flagIcon)
        } else {
            setGone(flagIcon)
        }
    }

    /**
     * Both callers pass iconifiedByDefault right after setting it to false, so in their use the
     * leading icon is always removed.
     */
    private fun setSearchIconDrawable(visible: Boolean) {
        if (visible) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_search_grey)
            searchSrcText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            searchSrcText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Showing the logo hides the back arrow. Hiding the logo leaves the back arrow as it was.
     */
    private fun toggleLogoAndBackArrow(visible: Boolean) {
        if (visible) {
            setVisible(logoView)
            setGone(backArrow)
        } else {
            setGone(logoView)
        }
    }

    private fun setSearchViewVisible(visible: Boolean) {
        if (visible) {
            setVisible(searchViewWidget)
        } else {
            setGone(searchViewWidget)
        }
    }

    /**
     * When iconifiedByDefault is set, a visible title collapses the search view.
     */
    private fun setToolbarTitleVisible(visible: Boolean) {
        if (visible) {
            setVisible(toolbarTitle)
        } else {
            setGone(toolbarTitle)
        }
        if (iconifiedByDefault) {
            searchViewWidget.setIconified(visible)
        }
    }

    /**
     * Adapter callback. "clearButton" clears the saved and shown history, closes the panel, and
     * subscribes to the action subject again alongside the subscription from setupViews; both are
     * disposed in onDestroy.
     */
    override fun accept2(data: Any?, searchSource: Any?) {
        if (data != null && data == "clearButton") {
            viewModel.clearSearchHistory()
            searchHistory = emptyList()
            adapter.clearData()
            showDefaultContent()
            disposables.add(
                viewModel.getActionSubject().observeOn(schedulersProvider.mainThread()).subscribe(
                    { handleSearchState(it) },
                    { throwable: Throwable -> Logger.logThrowable(throwable) }
                )
            )
            adapter.notifyDataSetChanged()
        } else if (data != null && data == "brandPage") {
            handleBrandClick(searchSource)
        } else if (data != null && data == "subscribeAndSaveAutoSuggest") {
            // Subscribe-and-save rows keep their page id as a tag keyed by the resultText id. The
            // "c/" prefix is removed, so "c/123" opens category "123".
            if (searchSource is SearchResultAdapter.SearchResultDelegate.SearchResultViewHolder) {
                val intent = Intent(this, CategoryProductListingActivity::class.java)
                val tag = searchSource
                    .itemView
                    .getTag(searchSource.resultText.id)
                val pageModelId = tag.toString().removePrefix("c/")
                intent.putExtra("categoryId", pageModelId)

                if (pageType.equals(PAGE_TYPE_CATEGORY_LISTING, ignoreCase = true)) {
                    finish()
                }
                startActivity(intent)
            }
        } else if (data is String) {
            handleQueryResult(data, searchSource)
        }
    }

    protected fun setQueryText(keyword: String) {
        // Passing false sets the text without submitting a search.
        searchViewWidget.setQuery(keyword, false)
    }

    fun hideSearchBar() {
        setGone(searchBarLayout)
    }

    fun showSearchBar() {
        setVisible(searchBarLayout)
    }

    fun focusSearchView() {
        // Focusable is set first, because requestFocusFromTouch does nothing on a view that can't
        // take focus.
        searchViewWidget.setFocusable(true)
        searchViewWidget.requestFocusFromTouch()
    }

    /**
     * Showing is gated by the "barcode_search" toggle, while hideScanLayout always hides.
     */
    fun showScanLayout() {
        if (FeatureToggleHelperImp.isFeatureSupported("barcode_search")) {
            scanLayout?.let { setVisible(it) }
        }
    }

    protected fun hideScanLayout() {
        scanLayout?.hide()
    }

    fun hideSearchView() {
        setGone(searchViewWidget)
    }

    /** A screen with no toolbar of its own (its bar is the search bar) shows the title in the search bar's tv_title. */
    override fun setToolbarTitle(title: String?) {
        if (getToolbar() == null) setToolbarTitle(null, title) else super.setToolbarTitle(title)
    }

    /**
     * If both titles are empty, nothing changes and any earlier titles stay. The title text is
     * always replaced, but the category title only when a new one is given. It always ends in
     * title mode.
     */
    fun setToolbarTitle(categoryTitle: String?, toolbarTitle: String?) {

        if (categoryTitle.isNullOrEmpty() && toolbarTitle.isNullOrEmpty()) {
            return
        }

        setToolbarTitleVisible(!toolbarTitle.isNullOrEmpty())
        this.toolbarTitle.text = toolbarTitle
        this.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        this.toolbarTitle.setTypeface(null, Typeface.NORMAL)

        if (!categoryTitle.isNullOrEmpty()) {
            this.categoryTitle.text = categoryTitle
            this.categoryTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            TextViewCompat.setTextAppearance(
                this.categoryTitle,
                com.cysanex.base.R.style.fontOnlyBold
            )
        }

        updateToolbarVisibility()
    }

    fun showSearchViewWidget() {
        setVisible(searchViewWidget)
    }

    fun setFlagIcon() {
        // The flag image comes from the store selected in the country config.
        flagIcon.setImageResource(CountryConfigManager.getStoreFlagResource())
    }

    /**
     * Priority order: close the scanner, then close the panel, and only then use the normal back
     * behaviour.
     */
    override fun onBackPressedDelegate() {
        if (barcodeScanShown) {
            resetSearchLayout()
            scanFragment = null
        } else if (searchResultsShown) {
            showDefaultContent()
        } else {
            super.onBackPressedDelegate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These three screens skip injection here. They must have viewModel and the other injected
        // fields set before setContentView, which reads them.
        if (this !is CategoryActivityV2 && this !is ProductDetailActivity && this !is CLPComponentActivity) {
            CarrefourApplication.getInstance().appComponent.inject(this)
        }
        // Registered with this activity as lifecycle owner, so the callback is removed when it is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // Disposing first stops stream callbacks from touching views during teardown.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only the bottom-sheet scanner is stopped; the full-screen path keeps no reference.
        if (scanFragment != null) {
            scanFragment?.stopScanner()
        }
    }

    override fun onResume() {
        super.onResume()

        // Coming back to the screen always closes a panel that was left open.
        if (searchResultsShown) {
            showDefaultContent()
        }

        if (barcodeScanShown) {
            // A pending bottom-sheet scan keeps its flag. Otherwise the pending flag is cleared.
            if (scanFragment != null && scanFragment!!.isScanPending()) {
                return
            }
            scanFragment?.setScanPending(false)
        }
    }

    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)

        // Every id with !! must exist in the layout, or setContentView throws.
        searchBarLayout = mRootView.findViewById<ViewGroup>(R.id.search_layout)!!
        searchViewWidget = mRootView.findViewById<SearchView>(R.id.searchViewWidget)!!
        toolbarTitle = mRootView.findViewById<TextView>(R.id.tv_title)!!
        categoryTitle = mRootView.findViewById<TextView>(R.id.tv_category_title)!!
        searchIcon = mRootView.findViewById<AppCompatImageView>(R.id.iv_search)!!
        profileIcon = mRootView.findViewById<AppCompatImageView>(R.id.iv_profile_icon)!!
        searchResultLayout = mRootView.findViewById<View>(R.id.search_result_layout)!!
        searchResultList = mRootView.findViewById<RecyclerView>(R.id.search_result_list)!!
        logoView = mRootView.findViewById<View>(R.id.logo_image)!!
        backArrow = mRootView.findViewById<View>(R.id.iv_back)!!
        flagIcon = mRootView.findViewById<ImageView>(R.id.imageview_flag)!!
        // The text field and the close button are found inside the SearchView by appcompat ids,
        // and may be null.
        searchSrcText = findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        searchSrcText?.setPadding(0, 0, 0, 0)
        closeButton = findViewById(androidx.appcompat.R.id.search_close_btn)
        scanLayout = mRootView.findViewById(R.id.search_scan_layout)

        searchEnabled = CountryConfigManager.isNonEcommerceEnabled()

        // Order matters: views first, then listeners, then the subclass content, then the
        // suggestion components. processSuggestionBanners and the index lookups use those
        // components.
        setupViews()
        setupContent()
        viewModel.loadSuggestionComponents()
    }

    abstract override fun setupContent()

    override fun updateToolbarTitle(message: String?) {
        // Acts only in title mode with a non-empty message; the search field is hidden in favour
        // of the title.
        if (!message.isNullOrEmpty() && toolbarTitleVisible) {
            hideSearchView()
            setToolbarTitleVisible(true)
            toolbarTitle.text = message
        }
    }

    /**
     * The profile icon and the back arrow are never shown together.
     */
    fun toggleProfileAndBackArrow(visible: Boolean) {
        if (visible) {
            setVisible(profileIcon)
            setGone(backArrow)
        } else {
            setVisible(backArrow)
            setGone(profileIcon)
        }
    }

    /**
     * Ids that StringUtils.isInvalidId rejects become "", and the returned value is also stored in
     * categoryId.
     */
    fun normalizeCategoryId(catId: String): String =
        (if (StringUtils.isInvalidId(catId)) "" else catId).also { categoryId = it }

    /**
     * Stores the logo and search flags but not the title flag, which only counts toward keeping
     * the bar. If all three are false, the whole bar is hidden.
     */
    fun applySearchMode(logoVisible: Boolean, searchViewVisible: Boolean, toolbarTitleVisible: Boolean) {
        this.logoVisible = logoVisible
        this.searchViewVisible = searchViewVisible
        iconifiedByDefault = false
        searchViewWidget.setQuery("", false)

        if (logoVisible || searchViewVisible || toolbarTitleVisible) {
            toggleLogoAndBackArrow(this.logoVisible)
            searchViewWidget.setIconifiedByDefault(iconifiedByDefault)
        } else {
            setGone(searchBarLayout)
        }

        setSearchViewVisible(this.searchViewVisible)
        setSearchIconDrawable(iconifiedByDefault)
        updateCloseIcon(false)

        if (iconifiedByDefault) {
            searchViewWidget.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    /** Shows or hides the toolbar's cart button, where the screen's layout has one. */
    fun setCartButtonVisible(visible: Boolean) {
        findViewById<View>(R.id.cart_toolbbar_options)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The digital leaflet's bar: no scan button and no delivery or address header. */
    fun applyLeafletStyle() {
        hideScanLayout()
        deliverySlotLayout?.visibility = View.GONE
        addressBarViewLayout?.visibility = View.GONE
    }

    /**
     * Stores every flag except cart, which only keeps the bar from hiding. The logo is toggled
     * before the back arrow, so (true, true, …) ends with the back arrow shown and the logo
     * hidden. A false back arrow shows the scan layout when its toggle is on. If all five are
     * false, only the bar is hidden.
     */
    fun applySearchState(logo: Boolean, backArrow: Boolean, searchView: Boolean, title: Boolean, cart: Boolean) {
        logoVisible = logo
        backArrowVisible = backArrow
        toolbarTitleVisible = title
        searchViewVisible = searchView
        iconifiedByDefault = false
        searchViewWidget.setQuery("", false)

        if (logo || searchView || cart || backArrowVisible || toolbarTitleVisible) {
            toggleLogoAndBackArrow(logoVisible)
            toggleBackArrowAndLogo(backArrowVisible)
            setToolbarTitleVisible(toolbarTitleVisible)
            setSearchViewVisible(searchViewVisible)
            searchViewWidget.setIconifiedByDefault(iconifiedByDefault)
        } else {
            setGone(searchBarLayout)
        }

        setSearchIconDrawable(iconifiedByDefault)
        updateCloseIcon(false)

        if (iconifiedByDefault) {
            searchViewWidget.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    fun applyScanState(logo: Boolean, backArrow: Boolean, searchView: Boolean, title: Boolean, cart: Boolean, flag: Boolean) {
        // The same as applySearchState, plus the country flag icon.
        applySearchState(logo, backArrow, searchView, title, cart)
        flagVisible = flag
        setFlagIconVisible(flagVisible)
    }

    /**
     * Tabs show only when the toggle is on and the page has more than one top navigation; with one
     * navigation, tabsVisible is false and the tabs hide. The selected index comes from the stored
     * tab id, service type and product type. Null views are filtered out before the height
     * callback.
     */
    fun setupTopNavigation(
        pageResponse: PageStructure?,
        listener: NavigationListener?,
        adjustViewPagerHeight: ((List<View>) -> Unit)?
    ) {
        if (dynamicPageStructure.isSupported() && pageResponse != null &&
            pageResponse.topNavigations != null && pageResponse.topNavigations.size > 1
        ) {
            tabsVisible = true

            val tabPosition = HomePageStructureHelper.findNavigationIndex(
                pageResponse,
                sharedPreferenceData.getSelectedTabId(),
                sharedPreferenceData.getServiceType(),
                sharedPreferenceData.getProductType()
            )

            getTabsToolbar().setOnTabSelectedListener(listener)
            getTabsToolbar().updateTabState(tabPosition, pageResponse, true) { views: List<View?> ->
                adjustViewPagerHeight?.invoke(views.filterNotNull())
            }
            updateTabsVisibility(true)
        } else {
            tabsVisible = false
            updateTabsVisibility(false)
        }
    }

    /**
     * Back arrow and search field, without logo or title. The scan layout is shown again after
     * applySearchState hid it, and the search icon click handler then hides it once more.
     */
    private fun resetToNormalSearch() {
        applySearchState(false, true, true, false, false)
        setGone(searchIcon)
        setGone(categoryTitle)
        showScanLayout()
    }

    /**
     * Always enabled, so system back always reaches onBackPressedDelegate, which passes to the
     * parent only when neither the scanner nor the panel is open.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedDelegate()
        }
    }

    /**
     * Ad callbacks shared by every ad in the suggestion list. Loading an ad fires its view
     * tracking.
     */
    class CriteoClickListener : CriteoCallbacks {
        override fun onCriteoLoaded(criteoData: Criteo) {
            criteoData?.let {
                it.fireViewTracking()
            }
        }

        override fun onCriteoSlotLoaded(clickUrl: String, adData: Criteo) {
            adData?.let {
                it.fireClickTracking()
                // With ad data, click tracking fires and its ctaUrl opens (a web URL as the web
                // destination). A missing ctaUrl is passed as "". Without ad data, clickUrl opens
                // only when non-empty.
                DeepLinkNavigator.navigate(adData.ctaUrl ?: "")
            } ?: run {
                if (!clickUrl.isNullOrEmpty()) {
                    DeepLinkNavigator.navigate(clickUrl)
                }
            }
        }
    }

    /**
     * pageType comes from BaseActivity. The open* methods compare the two listing types ignoring
     * case, while showDefaultContent and refreshToolbarState use exact equality.
     */
    companion object {
        /** Page types the search bar adapts to; HomeActivityV2 names its screen "home". */
        const val PAGE_TYPE_HOME = "home"
        const val PAGE_TYPE_CATEGORY = "category"
        const val PAGE_TYPE_CLP = "clp"
        const val PAGE_TYPE_CATEGORY_LISTING = "category_listing"
        const val PAGE_TYPE_SEARCH_LISTING = "search_listing"
        const val PAGE_TYPE_PRODUCT_DETAIL = "product_detail"

        /** Extras of the search listing started from the search bar. */
        const val IN_QUERY_KEY = "search_query"
        const val OUT_KEYWORD_KEY = "listingName"
        const val OUT_BACK_BUTTON_KEY = "show_back_button"
        const val IN_SEARCH_TYPE_KEY = "search_type"
    }
}
