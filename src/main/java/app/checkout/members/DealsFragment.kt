/*
 * Shows a swipe-to-refresh list of CMS page components for the deals screen, fed by one of two
 * view models chosen by the dynamic page structure toggle. When the toggle is supported,
 * HomeViewModel emits a page structure whose top navigation picks the deals page id, and its
 * component and feed LiveData render into the list. Otherwise CategoryPageViewModel loads the
 * DEALS_PAGE category and emits to renderComponents. Every render and reload path gets the adapter
 * built in initiView back by casting the list's adapter. Address changes, pull-to-refresh, tab
 * selection and resume all lead to loadPageComponents.
 */
package app.checkout.members

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.address2.AddressViewModel2
import app.analytics.tracker.AnalyticsTracker
import app.cart7.CartViewModel
import app.melsaren.CartActions
import app.databinding3.SwipeListBinding
import app.deeplink.IntentRouter
import app.deeplink.addTouchAndScrollListener
import app.home.HomeViewModel
import app.singlesource.CategoryPageViewModel
import app.theme.ThemeProvider
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import app.quickfilter.ComponentAdapter as PageComponentAdapter
import com.jalladex.carrefouruae.util.ui.PreCachingLayoutManager
import com.jalladex.persistence.data.cms.basecms.Components
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navigation.NavigationListener
import network.NetworkUtils
import home.layout.HomePageStructureHelper
import javax.inject.Inject
import com.jalladex.cms.feature.tabs.TabsAbstractComposeView

class DealsFragment : BaseLoadingBindingFragment<SwipeListBinding>(), SwipeRefreshLayout.OnRefreshListener, CartActions, NavigationListener {
    /**
     * Read once when the fragment is built and never reassigned, so every isSupported check below
     * takes the same branch for the fragment's whole life.
     */
    private var dynamicPageStructure = FeatureToggleHelperImp.getDynamicPageStructure()

    @Inject
    lateinit var pageComponentsViewModel: CategoryPageViewModel

    @Inject
    lateinit var dealsViewModel: CartViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var pageStructureViewModel: HomeViewModel

    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var schedulerProvider: DataSourceProvider

    /**
     * Cleared in onDestroyView so it can take new subscriptions when the view is recreated, and
     * disposed in onDestroy, after which RxJava disposes anything added straight away.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getLayout(): Int = R.layout.page_components_fragment

    override fun initiView() {
        val recyclerView: RecyclerView = this.binding.listView

        val componentAdapter = PageComponentAdapter(
            lifecycle,
            null
        )
        componentAdapter.setScreenType("deals")
        // Set before setAdapter below, because RecyclerView throws if stable ids change once the
        // adapter has registered observers.
        componentAdapter.setHasStableIds(true)

        val layoutManager = PreCachingLayoutManager(requireContext(), 1000)
        recyclerView.layoutManager = layoutManager

        recyclerView.setHasFixedSize(true)
        // Keeps up to 40 off-screen item views attached before they go to the recycled pool.
        recyclerView.setItemViewCacheSize(40)
        val binding = this.binding

        binding.listView.addTouchAndScrollListener()
        this.binding.refreshLayout.setOnRefreshListener(this)
        this.binding.listView.setAdapter(componentAdapter)
        componentAdapter.setExternalFlag(sharedPreferences.isUserLoggedIn())

        pageComponentsViewModel.categoryId = "DEALS_PAGE"
        pageComponentsViewModel.subscribeToComponents();

        observePageStructure()
        observeAddressChanges()
        // With the toggle on, the first load is started by the pageStructureLive observer and by
        // onResume instead.
        if (!isSupported(dynamicPageStructure)) {

            loadPageComponents()
        }
    }

    override fun onDestroy() {
        // Reading a lateinit property before injection throws, so this guard covers a fragment
        // destroyed before it was injected.
        if(this::pageComponentsViewModel.isInitialized) {
            pageComponentsViewModel.onManualCleared()
        }
        compositeDisposable.dispose()
        // binding may already be null at this point, hence the safe calls. Clearing the adapter
        // drops the list's reference to it.
        binding?.listView?.adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * isLoading works as a gate. Only an emission with a non-null entity that arrives while
     * isLoading is false is rendered, and it sets the flag first. A null entity or a second
     * emission only hides the activity's loading indicator.
     */
    private fun renderComponents(vmComponent: Components) {
        val (entity, isRefresh) = vmComponent
        if (entity != null && !pageComponentsViewModel.isLoading) {
            pageComponentsViewModel.isLoading = true
            val cmsComponents = entity.pageComponents
            if (cmsComponents != null) {
                val adapter = binding.listView.adapter as PageComponentAdapter
                adapter.replaceComponents(cmsComponents as MutableList<PageComponent>, "home_page", null, isRefresh)
                stopRefreshing()
            }
        }
        (activity as? BaseActivity)?.hideLoading()
    }

    private fun renderComponentList(list: List<PageComponent>?) {
        if (list != null) {
            val adapter = binding.listView.adapter as PageComponentAdapter
            // Unlike renderComponents, this passes the structure view model's loading state
            // through to the adapter and ignores a null list.
            adapter.setComponents(list as MutableList<PageComponent>, "home_page", null, pageStructureViewModel.isLoading, "")
        }
    }

    private fun loadDealsTabs(isFromReload: Boolean) {

        // Does nothing when the toggle is off. On a reload it first clears visitedFlags.
        if (isSupported(dynamicPageStructure)) {
            if (isFromReload)
            {
                pageStructureViewModel.visitedFlags.clear()
            }
            val navigationIndex = HomePageStructureHelper.findNavigationIndex(pageStructureViewModel.pageStructure, sharedPreferences.getSelectedTabId())
            val pageStructure = pageStructureViewModel.pageStructure
            // getOrNull guards the stored tab index. For example, index 3 with two tabs gives
            // null, and the page id sent below falls back to an empty string.
            val topNavigationBar = pageStructure?.topNavigations?.getOrNull(navigationIndex)

            pageStructureViewModel.updatePageInfo(
                "deals",
                topNavigationBar?.dealsPageId ?: "",
                "deals"
            )
        }
    }

    private fun observeAddressChanges() {
        // Address-change events come either from an Rx subject, observed on the main scheduler and
        // held in compositeDisposable, or from LiveData bound to the view lifecycle. Only true
        // values trigger a reload.
        if (FeatureToggleHelperImp.isAddressesWithMapSupported(requireContext())) {
            compositeDisposable.add(AddressController.addressHasChangedPublishSubject.observeOn(schedulerProvider.main()).subscribe { isAddressChanged: Boolean ->
                if (isAddressChanged) reloadComponents()
            })
        } else {
            addressViewModel.getAddressChangedLiveData().observe(viewLifecycleOwner) { isAddressUpdated ->
                if (isAddressUpdated) reloadComponents()
            }
        }
    }

    override fun onTopNavigationSelected(tabItem: TopNavigationBar?) {
        // Ignored until a page structure has arrived. onResume calls this with a null tab.
        if (pageStructureViewModel.pageStructure != null) {
            pageStructureViewModel.saveTopNavId((tabItem?.id))
            pageStructureViewModel.selectTopNavigation()

            // The in-store companion journey opens in its own screen.
            if (tabItem?.pagePath == "instorecompanion") {
                IntentRouter.launchDeepLink(0, context, false, isEnabledAddFlags = true)
                // Finishing removes this activity from the back stack, so back does not return to
                // the deals screen.
                activity?.finish()
            } else {
                val tabsView = activity?.findViewById<TabsAbstractComposeView>(R.id.toolbar_tabs)
                tabsView?.setSelectedTab(
                    HomePageStructureHelper.findNavigationIndex(
                        pageStructureViewModel.pageStructure,
                        sharedPreferences.getSelectedTabId()
                    )
                )
                // Runs for every other selection, including the null one from onResume, so each
                // resume is tracked and reloads components.
                trackJourneyTab()
                (activity as? BaseActivity)?.showLoading()
                loadPageComponents()
            }
        }
    }

    override fun onResume() {
        // Called before super.onResume, so the loading indicator and reload start on every resume
        // once a structure exists.
        onTopNavigationSelected(null)
        super.onResume()
    }

    private fun observePageStructure() {
        if (isSupported(dynamicPageStructure)) {

            (activity as BaseActivity).findViewById<TabsAbstractComposeView>(R.id.toolbar_tabs)?.setOnTabSelectedListener(this)
            observeTopNavigation()
            observeFeed()
            observeComponents()
            // categoryKey is assigned before observePageStructureFlow is called on the same view
            // model.
            pageStructureViewModel.categoryKey = dynamicPageStructure?.pageStructureUid
            pageStructureViewModel.apply {
                observePageStructureFlow()
            }
        } else {

            pageComponentsViewModel.components.observe(viewLifecycleOwner, ::renderComponents)
        }
    }

    private fun observeTopNavigation() {
        pageStructureViewModel.pageStructureLive.observe(viewLifecycleOwner) {
            val searchBaseActivity = activity as SearchBaseActivity
            searchBaseActivity.setupTopNavigation(it, this, null)
            // Each new structure rebuilds the top navigation and resolves the deals page with
            // visitedFlags cleared before loadHomeContent.
            loadDealsTabs(true)

            pageStructureViewModel.loadHomeContent()
        }
    }

    private fun observeComponents() {
        pageStructureViewModel.pageComponentsLive.observe(viewLifecycleOwner) {
            if (it != null) {
                renderComponentList(it)
            }
        }
    }

    private fun observeFeed() {
        pageStructureViewModel.pageComponentsFeedLive.observe(viewLifecycleOwner
        ) { pageFeedComponent ->

            pageFeedComponent?.let {
                // isTopNavChanged is a one-shot flag. The list scrolls to the top only for the
                // first feed after a tab change, and later feeds keep their scroll position.
                if (pageStructureViewModel.isTopNavChanged) {
                    binding.listView.scrollToPosition(0)
                    pageStructureViewModel.isTopNavChanged = false
                }

                renderComponentList(pageFeedComponent.pageComponents)
            }

        }
    }

    override fun onRefresh() {
        // Offline, nothing reloads. The spinner is stopped at once in both cases rather than when
        // data arrives.
        if (NetworkUtils.isNetworkAvailable(context)) {
            val adapter = binding.listView.adapter as PageComponentAdapter
            adapter.clearIdList()
            loadPageComponents(true)
        }
        stopRefreshing()
    }

    private fun stopRefreshing() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun reloadComponents() {
        // Same as onRefresh, but it hides the activity's loading indicator instead of the swipe
        // spinner.
        if (NetworkUtils.isNetworkAvailable(context)) {
            val adapter = binding.listView.adapter as PageComponentAdapter
            adapter.clearIdList()
            loadPageComponents(true)
        }
        (activity as BaseActivity).hideLoading()
    }


    private fun trackJourneyTab() {

        AnalyticsTracker.trackEvent(
            requireContext(), "journey_selection_tab",
            null,
            "interaction",
            "deals"
        )
    }

    companion object {
        private val TAG = DealsFragment::class.java.simpleName
    }

    private fun loadPageComponents(isFromReload : Boolean = false)
    {
        // isFromReload only matters with the toggle on. The category path always calls
        // loadBrandComponents.
        if (isSupported(dynamicPageStructure)) {
            loadDealsTabs(isFromReload)
            pageStructureViewModel.reloadPageComponents(true)
        }
        else {
            pageComponentsViewModel.loadBrandComponents()
        }
    }
}
