/*
 * Shows the category browsing screen as a Compose UI whose only input is `categoryState`, which
 * three LiveData observers keep replacing. `fetchData` asks `categoryV2ViewModel` for aggregator
 * categories, and each result is pushed into `categoryState` and then reloads the "cnp" page
 * components. A separate reset signal loads a Criteo ad when the feature toggle allows it. The
 * page-components feed that follows is merged into the shown categories together with that ad. Top
 * navigation and tab handling come from `NavigationListener` and only work when a page structure
 * exists; the dynamic page structure toggle decides whether delivery parameters, top navigation
 * and the toolbar title are used.
 */
package com.jalladex.carrefouruae.feature.categoryv2.activity

import di.mainAppComponent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.category.compose.CategoryScreen
import di.AppComponent
import app.analytics.tracker.AnalyticsTracker
import app.ad.criteo.AnalyticsEventBuilder
import app.cms.aggregator.CategoryAggregator
import app.categories.CategoryUiState
import app.home.HomeViewModel
import app.deeplink.IntentRouter
import app.impression.getContextString
import categories.viewmodel.CategoriesViewModel
import categories.viewmodel.LoadingViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseComponentActivity
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireViewTracking
import destinations.DeepLinkNavigator
import navigation.NavigationListener
import home.layout.HomePageStructureHelper
import javax.inject.Inject
import statusbar.StatusBarHelper
import androidx.compose.material.Scaffold

class CategoryActivityV2 : BaseComponentActivity<AppComponent>(), NavigationListener {

    @Inject
    lateinit var categoryV2ViewModel: CategoriesViewModel

    @Inject
    lateinit var pageStructureViewModel: HomeViewModel

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    @Inject
    lateinit var scrollViewModel: LoadingViewModel

    /**
     * Compose reads this value, so every assignment of a new `CategoryUiState` recomposes the
     * screen; it starts with both fields null until the first emission.
     */
    private var categoryState = mutableStateOf(CategoryUiState(null, null))
    /**
     * Read once when the activity is constructed; `isSupported()` on it picks delivery params, top
     * navigation and the toolbar title for the rest of the activity's life.
     */
    private val dynamicPageStructure = FeatureToggleHelperImp.getDynamicPageStructure()

    // ──────────────────────────────────────────────
    // Lifecycle
    // ──────────────────────────────────────────────

    override fun createComponent(): AppComponent {
        return CarrefourApplication.getInstance().mainAppComponent
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before `super.onCreate` so every lateinit view model is assigned before
        // this method or any observer reads it; reading one earlier throws
        // `UninitializedPropertyAccessException`.
        injectDependencies()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_categories_v2)

        StatusBarHelper.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.colorF7F8F9)
        )

        (mContentLayout?.getChildAt(0) as ComposeView?)?.setContent {
            Scaffold(Modifier.fillMaxSize()) {
                // The screen's reload, click and impression callbacks point back into `fetchData`,
                // `onItemClicked` and `triggerTrackingEvent`.
                CategoryScreen(
                    state = categoryState.value,
                    onReload = ::fetchData,
                    onItemClick = ::onItemClicked,
                    onItemViewed = ::triggerTrackingEvent,
                    isDeliveryAvailable = dynamicPageStructure.isSupported(),
                    listScrollViewModel = scrollViewModel
                )
            }
        }

        // The observers are registered before `selectCnpTab` starts a reload, so its results go to
        // live observers.
        setupBottomNavigation()
        observeCategoryState()
        observeReset()
        selectCnpTab()

        if (dynamicPageStructure.isSupported()) {
            setupTopNavigation(pageStructureViewModel.getPageStructure(), this, null)
            // `categoryKey` is set before `observePageStructureFlow` starts, so that flow runs
            // with this page's uid.
            pageStructureViewModel.categoryKey = dynamicPageStructure?.pageStructureUid
            observePageStructure()
            pageStructureViewModel.observePageStructureFlow()
        } else {
            setToolbarTitle(this.getContextString(R.string.browse))
        }
    }

    override fun onResume() {
        // With a null bar the guard and tab lookup still run, so each resume re-selects the stored
        // tab and fetches data again whenever a page structure is loaded.
        onTopNavigationSelected(null)
        super.onResume()
    }

    // ──────────────────────────────────────────────
    // Tab selection
    // ──────────────────────────────────────────────

    override fun onTopNavigationSelected(topNavigationBar: TopNavigationBar?) {
        // Without a page structure there is no tab to resolve, so tab selection and fetching are
        // skipped.
        if (pageStructureViewModel.getPageStructure() == null) return

        pageStructureViewModel.saveTopNavId(topNavigationBar?.id)
        pageStructureViewModel.selectTopNavigation()

        // This path opens a deep link and closes the activity instead of switching tabs. It is
        // only reachable with a non-null bar, because null never matches.
        if (topNavigationBar?.pagePath == "instorecompanion") {
            IntentRouter.launchDeepLink(0, this)
            finish()
        } else {
            // The index comes from the tab id stored in shared preferences, not from the bar
            // passed in.
            val tabIndex = HomePageStructureHelper
                .findNavigationIndex(
                    pageStructureViewModel.getPageStructure(),
                    getBaseSharedPreferences().getSelectedTabId()
                )
            selectTab(tabIndex)
            logJourneyTab()
            fetchData()
        }
    }

    override fun setupTopNavigation() {
        setupTopNavigation(pageStructureViewModel.getPageStructure(), this, null)
        updateToolbar(false, false, true, false, false)
    }

    override fun initViews() {}

    override fun onFiltersApplied(selectedFilters: String) {}

    // ──────────────────────────────────────────────
    // Analytics
    // ──────────────────────────────────────────────

    override fun logScreenOpenEvent() {
        AnalyticsTracker.trackScreen(this, "category_navigation")
    }

    private fun logJourneyTab() {
        AnalyticsTracker.trackEvent(
            this,
            "journey_selection_tab",
            null,
            "interaction",
            "category_navigation"
        )
    }

    /**
     * The event label is the category title followed by the query with no separator. For example,
     * "Fruits" and "Apples" become "FruitsApples".
     */
    private fun trackEvent(name: String, position: String, query: String, category: String) {
        AnalyticsEventBuilder
            .trackCategoryNavigation(category + query, name, position, null)
    }

    // ──────────────────────────────────────────────
    // Click & impression tracking
    // ──────────────────────────────────────────────

    private fun onItemClicked(
        merchantId: String,
        position: String,
        name: String,
        storeId: String?,
        categoryTitle: String,
        criteo: Criteo?
    ) {
        // Tracking always fires first. A Criteo item then wins over a store id, and a null or
        // empty store id leads to no navigation.
        trackEvent(merchantId, position, name, categoryTitle)
        if (criteo != null) {
            openCriteoLink(criteo)
        } else if (!storeId.isNullOrEmpty()) {
            DeepLinkNavigator.navigate(storeId)
        }
    }

    private fun triggerTrackingEvent(criteo: Criteo?) {
        criteo?.fireViewTracking()
    }

    private fun openCriteoLink(criteo: Criteo?) {
        if (criteo != null) {
            criteo.fireClickTracking()
            DeepLinkNavigator.navigate(criteo.ctaUrl.orEmpty())
        }
    }

    // ──────────────────────────────────────────────
    // Data loading
    // ──────────────────────────────────────────────

    private fun fetchData() {
        // Delivery params are sent only when the dynamic page structure is supported; otherwise
        // the aggregator gets an empty map.
        val params = if (dynamicPageStructure.isSupported())
            ProductPriceHelper.buildDeliveryParams(null, false)
        else emptyMap()

        applyAggregatorParams(params)
    }

    private fun selectCnpTab() {
        pageStructureViewModel.pagePath = "cnp"
        // The "cnp" path is marked visited before the forced reload of its components.
        pageStructureViewModel.visitedFlags["cnp"] = true
        pageStructureViewModel.reloadPageComponents(true)
    }

    private fun observePageStructure() {
        // Each new page structure rebuilds the top navigation and refetches categories.
        pageStructureViewModel.getPageStructureLiveData().observe(this) { pageStructure ->
            setupTopNavigation(pageStructure, this, null)
            fetchData()
        }
    }

    private fun applyAggregatorParams(params: Map<String, String>) {
        // Both calls get the same "aggregator" key and params.
        categoryV2ViewModel.getCategories("aggregator", params)
        categoryV2ViewModel.refreshCategories("aggregator", params)
    }

    private fun injectDependencies() {
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
    }

    private fun observeCategoryState() {
        categoryV2ViewModel.statusLiveData.observe(this@CategoryActivityV2) {
            // Each category emission replaces the shown state outright.
            categoryState.value = it
            if(pageStructureViewModel.isTopNavChanged)
            {
                // Loading is set once per top-nav change, because the flag is cleared right after.
                scrollViewModel.setLoading(true)
                pageStructureViewModel.isTopNavChanged = false

            }
            // Every category emission ends by reloading the "cnp" page components.
            selectCnpTab()

        }
        // Feed results only fill the screen while no aggregator list is shown yet
        categoryV2ViewModel.statusLiveDataForFeedManager.observe(this) {
            // Feed results are accepted only while `aggregatorList` is null or empty.
            if (categoryState.value.data?.aggregatorList.isNullOrEmpty())
                categoryState.value = it
        }
    }

    private fun observeReset() {
        categoryV2ViewModel.singleLiveDataBool.observe(this) {
            // Each reset emission starts a new ad and page-components round.
            loadCriteoAd()
        }
    }

    private fun loadCriteoAd() {
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")) {
            adtechViewModel.getCriteo("cnp")
            // Old observers are removed before adding a new one, so repeated resets don't stack
            // observers and call `loadPageComponents` several times per response.
            adtechViewModel.criteoLiveData.removeObservers(this)
            adtechViewModel.criteoLiveData.observe(this) { criteoResponse ->
                loadPageComponents(criteoResponse)
            }
        } else {
            // With the toggle off, page components are merged with no ad.
            loadPageComponents(null)
        }
    }

    private fun loadPageComponents(criteoResponse: CriteoResponse?) {
        // Removed for the same reason as the Criteo observers, so each feed emission is merged
        // only once.
        pageStructureViewModel.pageComponentsFeedLive.removeObservers(this)
        pageStructureViewModel.pageComponentsFeedLive.observe(this) { newFeed ->
            synchronized(categoryV2ViewModel.alreadyLoadedUidHashMap) {
                categoryV2ViewModel.alreadyLoadedUidHashMap.clear()
            }
            // If no category data is shown yet, `updatedItem` is null and this feed emission is
            // dropped.
            val updatedItem = categoryState.value.data?.copy()

            updatedItem?.let {
                // The copied data, the new page components and the ad response, which may be null,
                // are combined into one aggregator result.
                val merged = CategoryAggregator.addComponentsToAggregator(
                    it, newFeed?.pageComponents, criteoResponse
                )
                // The merged result replaces the shown state as a new `CategoryUiState`, which
                // triggers recomposition.
                categoryState.value = CategoryUiState(1, merged)
            }
        }
    }

    // ──────────────────────────────────────────────
    // Nav bar
    // ──────────────────────────────────────────────

    override fun setupToolbar(toolbar: Toolbar?, title: TextView?) {}

    /**
     * Marks this screen's item in the bottom navigation.
     */
    private fun setupBottomNavigation() {
        // If `navigationView` is null, no item is marked.
        navigationView?.selectedItemId = getNavigationItemId()
    }

    override fun getNavigationItemId(): Int = R.id.new_home_action_item

    override fun hasBottomNavigation(): Boolean = true

    companion object {
        /**
         * Builds an explicit intent for this activity from any context.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, CategoryActivityV2::class.java)
    }
}
