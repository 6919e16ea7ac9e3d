package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.AreaLocationSource
import app.pagestructure.PageFeedInteractor
import app.pagestructure.TopNavigationSlotInteractor
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.teldatec.identity.domain.profile.GetProfileUseCase
import home.layout.HomePageStructureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The page structure of a CMS screen (home, deals, category, search, product) and the components of its
 * selected top navigation: the structure (its tabs) is loaded and observed under [categoryKey], the chosen
 * tab is kept in the preferences, and the selected tab's page components are loaded into
 * [pageComponentsFeedLive] (and their list into [pageComponentsLive]).
 */
class HomeViewModel(
    application: Application,
    private val schedulersProvider: SchedulerProvider,
    private val pageStructureUseCase: TopNavigationSlotInteractor,
    private val pageComponentUseCase: PageFeedInteractor,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val areaLocationRepositoryCallback: AreaLocationSource,
    private val getProfileUseCase: GetProfileUseCase
) : ApplicationViewModel(application) {

    /** The page structure's uid (the screen's dynamic page structure). */
    var categoryKey: String? = null

    /** The page the components are loaded for ("home_page", "cnp", "deals", "slp", ...). */
    var pagePath: String = "home_page"

    private var pageType: String = "Homepage"

    private var pageId: String? = null

    private var topNavId: String? = null

    private var homePage = true

    /** Set when another top navigation is chosen; the screens reset it after reacting once. */
    var isTopNavChanged = false

    var isLoading = false

    /** The pages whose components were loaded since the last reload. */
    val visitedFlags = HashMap<String, Boolean>()

    private val pageStructureData = MutableLiveData<PageStructure?>()

    val pageStructureLive: LiveData<PageStructure?> get() = pageStructureData

    @get:JvmName("currentPageStructure")
    val pageStructure: PageStructure? get() = pageStructureData.value

    val pageComponentsFeedLive = MutableLiveData<PageComponentsFeedEntity?>()

    val pageComponentsLive = MutableLiveData<List<PageComponent>?>()

    fun getPageStructure(): PageStructure? = pageStructure

    fun getPageStructureLiveData(): LiveData<PageStructure?> = pageStructureData

    fun pageStructureLiveData(): LiveData<PageStructure?> = pageStructureData

    fun pageComponentsLiveData(): LiveData<PageComponentsFeedEntity?> = pageComponentsFeedLive

    fun getPageLoadedMap(): HashMap<String, Boolean> = visitedFlags

    fun setPageStructureUid(uid: String?) {
        categoryKey = uid
    }

    fun setPageName(name: String) {
        pagePath = name
    }

    fun setHomePage(isHomePage: Boolean) {
        homePage = isHomePage
    }

    fun setPageLoaded(loaded: Boolean) {
        visitedFlags[pagePath] = loaded
    }

    private fun locationParams(): HashMap<String, String> = areaLocationRepositoryCallback.getAreaLocationParams(
        getApplication(),
        baseSharedPreferences.getCountryCode(),
        baseSharedPreferences.getCityCode(),
        baseSharedPreferences.getAreaCode(),
    )

    /** Follows the stored structure of [categoryKey] and loads it again from the server. */
    fun observePageStructureFlow() {
        val key = categoryKey
        viewModelScope.launch {
            pageStructureUseCase.observePageStructure(key).collect { structure ->
                if (structure != null) pageStructureData.postValue(structure)
            }
        }
        fetchPageStructure()
    }

    /** Loads the structure of [categoryKey] (with the delivery slots of its tabs) and publishes it. */
    fun fetchPageStructure() {
        val key = categoryKey ?: return
        // the structure is stored and read in the database, off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            pageStructureUseCase.loadTopNavigation(locationParams(), false, key) { }
            pageStructureUseCase.observePageStructure(key).firstOrNull()?.let { pageStructureData.postValue(it) }
        }
    }

    /** Lets the next structure emission count as new: the screen has used the current one. */
    fun markPageStructureConsumed() {
        isTopNavChanged = false
    }

    fun saveTopNavId(id: String?) {
        topNavId = id
    }

    fun setSelectedTabId(id: String?) = saveTopNavId(id)

    /** Keeps the chosen top navigation (or the stored one) as the selected tab and takes its page. */
    fun selectTopNavigation() {
        val structure = pageStructure ?: return
        val id = topNavId ?: baseSharedPreferences.getSelectedTabId()
        val navigation = structure.topNavigations.getOrNull(HomePageStructureHelper.findNavigationIndex(structure, id))
            ?: return
        if (navigation.id != baseSharedPreferences.getSelectedTabId()) {
            isTopNavChanged = true
            baseSharedPreferences.setSelectedTabId(navigation.id)
        }
        pageType = navigation.pageType ?: pageType
        pageId = navigation.pageId
    }

    fun saveSelectedTab() = selectTopNavigation()

    fun updatePageInfo(pageType: String, pageId: String, pagePath: String) {
        this.pageType = pageType
        this.pageId = pageId
        this.pagePath = pagePath
    }

    /** Loads the selected tab's home page. */
    fun loadHomeContent() {
        selectTopNavigation()
        reloadPageComponents(false)
    }

    /**
     * Loads the page of the selected tab for [pagePath] ("slp": the search page), first loading the
     * structure of [categoryKey] when none is held (a screen's own view model starts without it).
     */
    fun loadPageConfig() {
        if (pageStructure != null) {
            selectTopNavigation()
            reloadPageComponents(false)
            return
        }
        val key = categoryKey ?: return
        viewModelScope.launch(Dispatchers.IO) {
            pageStructureUseCase.loadTopNavigation(locationParams(), false, key) { }
            val structure = pageStructureUseCase.observePageStructure(key).firstOrNull() ?: return@launch
            withContext(Dispatchers.Main) {
                pageStructureData.value = structure
                selectTopNavigation()
                reloadPageComponents(false)
            }
        }
    }

    /**
     * Shows the stored components of the page first, then loads them from the server ([refresh]: the stored
     * ones are dropped when the new ones arrive).
     */
    fun reloadPageComponents(refresh: Boolean) {
        val structure = pageStructure ?: return
        val page = pageId
        visitedFlags[pagePath] = true
        isLoading = true
        // the stored feed is read and written in the database, off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            pageComponentUseCase.fetchFeed(page, null) { cached -> publishFeed(cached) }
            // The home page goes by its type ("Homepage"), the other pages by their path ("cnp", "deals", "slp").
            val type = if (pagePath == "home_page") pageType else pagePath
            pageComponentUseCase.loadPageStructure(
                type, page, null, structure, locationParams(),
                dataClearCallback = { },
                saveCallback = { feed ->
                    publishFeed(feed)
                    viewModelScope.launch(Dispatchers.IO) { pageComponentUseCase.storeFeed(feed) }
                },
                errorCallback = { _, _ -> isLoading = false }
            )
        }
    }

    private fun publishFeed(feed: PageComponentsFeedEntity) {
        isLoading = false
        pageComponentsFeedLive.postValue(feed)
        pageComponentsLive.postValue(feed.pageComponents)
    }

    /** The screen is left for good: the loaded pages are forgotten. */
    fun onManualCleared() {
        visitedFlags.clear()
        onCleared()
    }
}
