/*
 * Shows a category landing page as a vertical list of CMS page components: either the live
 * category feed or, in preview mode, a versioned feed loaded by path. initiView reads the
 * arguments written by showFragment and sets up the list. onInitComplete then wires the view
 * model, Criteo ad and address observers and starts the first load, either at once or on each page
 * structure emission. Every load goes through loadPageComponents, and every arriving feed goes
 * through renderComponents into the one shared adapter. The express flag on ExpressNowController
 * is set from the category id on resume and after rendering, and cleared on stop and view
 * destruction.
 */
package app.ui.injection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.clpcomponent.activity.CLPComponentActivity
import app.quickfilter.ComponentAdapter as PageComponentAdapter
import com.jalladex.carrefouruae.feature.home.widget.WrapContentLinearLayoutManager
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity
import com.jalladex.persistence.data.cms.basecms.Components
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.criteo.CriteoResponse
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.helper.core.ExpressNowController
import com.cysanex.base.presentation.BaseRxFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import app.address2.AddressViewModel2
import app.base.AppComponentHolder
import app.analytics4.AppForegroundObserver
import app.ad.criteo.AnalyticsEventBuilder
import app.melsaren.FilterCallbacks
import app.databinding3.SwipeListBinding
import app.home.HomeViewModel
import app.singlesource.CategoryPageViewModel
import wf.BrazeEventTracker
import app.locale.LocaleHelper
import home.layout.HomePageStructureHelper
import navigation.FragmentNavigator
import javax.inject.Inject
import di.mainAppComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PageComponentsFragment : BaseRxFragment<SwipeListBinding>() {

    private var categoryId: String? = null
    private var categoryName: String? = null
    /**
     * Read with getInt, so it is 0 when the argument is absent; it picks the analytics page type
     * and the filter type key.
     */
    private var pageComponentType: Int? = null
    /**
     * Set directly on the instance by showFragment rather than through the arguments bundle;
     * handed to the adapter on each render.
     */
    private var callback: FilterCallbacks? = null
    private var isPreview: Boolean = false
    private var version: String? = null
    /**
     * Created once with the fragment and shared by every render; observeCriteoData and
     * renderComponents reach the same object through the RecyclerView.
     */
    private val adapter = PageComponentAdapter(lifecycle, null)
    /**
     * Read once when the fragment is constructed, so a toggle change takes effect only for a new
     * fragment.
     */
    private val pageStructure = FeatureToggleHelperImp.getDynamicPageStructure()

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var viewModel: CategoryPageViewModel

    @Inject
    lateinit var pageStructureViewModel: HomeViewModel

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    /**
     * Built on first use. It chooses in observeAddressChanges whether address events come from Rx
     * subjects or from LiveData.
     */
    val addressViewModel: AddressViewModel by lazy {
        AppComponentHolder.component().addressViewModel()
    }
    /**
     * Casting the activity means the host must be CLPComponentActivity, and first access must come
     * after the fragment is attached.
     */
    val configHelper: BaseSharedPreferences by lazy {
        (activity as CLPComponentActivity).component.baseSharedPreferences()
    }
    val locationViewModel: AddressViewModel2 by lazy {
        (activity as CLPComponentActivity).getLegacyAddressViewModel()
    }

    override fun getLayout(): Int = R.layout.page_components_fragment

    override fun initDagger() {
        callbacks.DaggerIdentityComponent.builder().appComponent(CarrefourApplication.getInstance().mainAppComponent).build()
            .inject(this)
    }

    override fun initiView() {
        arguments?.let {
            isPreview = it.getBoolean("is_preview", false)
            version = it.getString("version")
            categoryId = it.getString("categoryId")
            // Falls back to the "category" key when "categoryName" is missing.
            categoryName = it.getString("categoryName") ?: it.getString("category")
            pageComponentType = it.getInt("page_component_type")
        }
        // The spinner is stopped at once rather than after the reload finishes.
        binding.refreshLayout.setOnRefreshListener {
            hideRefreshing()
            loadPageComponents(categoryId)
        }
        adapter.setHasStableIds(true)
        adapter.setPageName(categoryId)
        adapter.setScreenType(
            AnalyticsEventBuilder.getPageType(pageComponentType)
        )
        val itemAnim = binding.listView.itemAnimator
        if (itemAnim is SimpleItemAnimator) {
            // Turning off change animations avoids a cross-fade when items are rebound, such as by
            // refreshTypedItems after Criteo data arrives.
            itemAnim.supportsChangeAnimations = false
        }
        binding.listView.layoutManager =
            WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listView.adapter = adapter
        binding.listView.setHasFixedSize(true)
        // Keeps up to 40 off-screen item views, so scrolling back over them needs no rebinding.
        binding.listView.setItemViewCacheSize(40)
    }

    override fun onInitComplete() {
        if (::viewModel.isInitialized) {
            // The category id and live-data mode must be set before subscribeToComponents so the
            // subscription uses them.
            viewModel.categoryId = categoryId
            viewModel.isLiveDataEnabled = isPreview
            viewModel.subscribeToComponents()
        }
        if (isPreview.not()) {
            observeComponents()
            observeFinish()
            observeCategoryName()
        } else {
            observePreviewFeed()
            (activity as CLPComponentActivity).updateTitle("Preview")
        }
        observeLoading()
        observeCriteoToggle()
        observeAddressChanges()
        observeComponents()
        observeCriteoData()
        loadCriteoAds()
        adapter.setPageComponentsConfig(configHelper.pageComponentsConfig)
        // Components are loaded through the page structure when a slug and a path are configured
        if (pageStructure.isSupported() && !(configHelper.slug.isNullOrEmpty() || configHelper.path.isNullOrEmpty())) {
            pageStructureViewModel.categoryKey = pageStructure?.pageStructureUid
            // Each page structure emission triggers a fresh component load, so loading waits on
            // the structure in this branch.
            observePageStructure()
            pageStructureViewModel.observePageStructureFlow()
        } else {
            loadPageComponents(categoryId)
        }
    }


    override fun onDestroyView() {
        ExpressNowController.isExpress = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        updateExpressMode()
    }

    override fun onStop() {
        ExpressNowController.isExpress = false
        super.onStop()
    }

    private fun updateExpressMode() {
        // Case-insensitive, so an id such as "Express-NOW" turns express mode on; a null id turns
        // it off.
        val isExpressMode = categoryId?.contains("now", ignoreCase = true) ?: false
        ExpressNowController.isExpress = isExpressMode
    }

    private fun logCategoryEvent(context: Context?, categoryId: String?, categoryName: String?) {
        BrazeEventTracker().trackCategoryClick(
            context,
            categoryId,
            if (configHelper.language != LocaleHelper.Language.english) "" else categoryName
        )
    }

    private fun loadCriteoAds() {
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")) {
            // Ads are requested for page "clp" with the category id, or an empty category when the
            // id is null.
            adtechViewModel.getCriteo("clp", mapOf("category" to categoryId.orEmpty()))
        }
    }

    private fun loadPageComponents(categoryId: String?) {
        if (::viewModel.isInitialized) {
            if (!isPreview) {
                // A normal page loads by category id with a filter key derived from
                // pageComponentType; a preview loads by path and version.
                viewModel.loadCategoryComponents(
                    categoryId,
                    HomePageStructureHelper.getFilterTypeKey(
                        pageComponentType
                    )
                )
            } else {
                viewModel.loadPageComponentsByPath(categoryId, version)
            }
        }
    }

    /**
     * Reloads the Criteo ads whenever the flow emits true.
     */
    private fun observeCriteoToggle() {
        // Tied to the fragment's lifecycleScope. collectLatest drops a pending handler when a
        // newer value arrives, and loadCriteoAds still checks the feature toggle.
        lifecycleScope.launch {
            AppForegroundObserver.observeForeground().collectLatest {
                if (it) {
                    loadCriteoAds()
                }
            }
        }
    }


    private fun observeCriteoData() {
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_enabled")) {
            // distinctUntilChanged skips an emission equal to the previous one, so an identical
            // response does not rebind the list.
            adtechViewModel.criteoLiveData.distinctUntilChanged()
                .observe(this) { criteoResponse: CriteoResponse? ->
                    val adapter: PageComponentAdapter = binding.listView
                        .adapter as PageComponentAdapter
                    // A null response still marks Criteo data as present, but with an empty list,
                    // so the adapter stops waiting for ads.
                    adapter.setCriteoPair(if (criteoResponse != null) Pair(true, criteoResponse.data) else Pair(true, ArrayList()))
                    adapter.refreshTypedItems()
                }
        }
    }


    private fun observeComponents() {
        if (::viewModel.isInitialized) {
            viewModel.components.observe(this) { components: Components ->
                renderComponents(
                    components
                )
            }
        }
    }

    private fun observeFinish() {
        if (::viewModel.isInitialized) {
            // A false value ends this activity and starts a new CLPComponentActivity for the same
            // category, passing false as its finish argument.
            viewModel.getLoadingLiveData().observe(this) { finish: Boolean ->
                if (!finish) {
                    requireActivity().finish()
                    val intent = CLPComponentActivity.createIntent(
                        context,
                        finish,
                        categoryId,
                        categoryName
                    )
                    context?.startActivity(intent)
                }
            }
        }
    }

    private fun observeLoading() {
        if (::viewModel.isInitialized) {
            // Observed with the view lifecycle, so the activity's loading indicator is driven only
            // while this fragment's view exists.
            viewModel.getEmptyStateLiveData().observe(viewLifecycleOwner) { loading: Boolean ->
                if (loading) {
                    (activity as? BaseActivity)?.showLoading()
                } else {
                    (activity as? BaseActivity)?.hideLoading()
                }
            }
        }
    }

    /**
     * Observe the page structure
     */

    private fun observePageStructure() {
        pageStructureViewModel.pageStructureLive.observe(this) {
            loadPageComponents(categoryId)
        }
    }

    private fun observePreviewFeed() {
        if (::viewModel.isInitialized) {
            viewModel.observeFeed().observe(this) { onPreviewFeedChanged(it) }
        }
    }

    private fun onPreviewFeedChanged(feed: PageComponentsFeedEntity) {
        val components = Components(feed, false)
        renderComponents(components)
    }

    private fun observeAddressChanges() {

        if (addressViewModel.isAddressWithMapSupported()) {

            // Both subscriptions go into disposables, so they end with the fragment; observeOn
            // moves handling onto the UI scheduler before touching the activity.
            disposables.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(schedulerProvider.ui()).subscribe {
                        // On an address change the activity is notified first, then ads and
                        // components are reloaded for the new address.
                        with(activity as BaseActivity) { this.onAddressChanged() }
                        loadCriteoAds()
                        loadPageComponents(categoryId)
                    })

            disposables.add(
                AddressController.loginOrRegisterLiveEvent
                    .observeOn(schedulerProvider.ui()).subscribe { isSessionExpired: Boolean ->
                        if (isSessionExpired) {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    LoginActivityV2.getActivityClass()
                                )
                            )
                        }
                    })

        } else {

            locationViewModel.getAddressChangedLiveData().observe(viewLifecycleOwner) { isAddressHasChanged ->

                if (isAddressHasChanged == true) {
                    (activity as BaseActivity).onAddressChanged()
                    loadCriteoAds()
                    loadPageComponents(categoryId)
                }
            }
        }
    }


    private fun observeCategoryName() {
        if (::viewModel.isInitialized) {
            viewModel.getTitleLiveData().observe(this) { categoryName: String? ->
                (activity as CLPComponentActivity).updateTitle(categoryName)
                this.categoryName = categoryName
                // The page name switches from the category id set in initiView to the title
                // returned by the view model.
                adapter.setPageName(this.categoryName)
                adapter.setScreenType(
                    AnalyticsEventBuilder.getPageType(pageComponentType)
                )
                // A category event is logged on each title emission, not once per screen.
                logCategoryEvent(context, categoryId, this.categoryName)
            }
        }
    }

    private fun renderComponents(components: Components) {
        // Components is destructured into the feed and the finish flag that is passed on to the
        // adapter.
        val (feed, finish) = components
        // Each render sets viewModel.isLoading before updating the list; any emission that arrives
        // while the flag stays set is dropped.
        if (feed != null && !viewModel.isLoading) {
            viewModel.isLoading = true
            (activity as? BaseActivity)?.hideLoading()
            val componentList = feed.pageComponents
            if (componentList != null) {
                val adapter = binding.listView.adapter as PageComponentAdapter
                // Replaces the whole list at once; a feed with a null component list still sets
                // the loading flag and updates express mode.
                adapter.replaceComponents(componentList as MutableList<PageComponent>, categoryId, callback, finish)
            }
            // Re-applied after rendering so the express flag matches the category once content is
            // shown.
            updateExpressMode()
        }
    }

    private fun hideRefreshing() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    companion object {
        fun showFragment(
            fragmentManager: FragmentManager, layout: Int,
            categoryId: String?, categoryName: String?,
            callback: FilterCallbacks, pageComponentType: Int,
            isPreview: Boolean, version: String?
        ) {
            // The arguments keys written here must match those read in initiView.
            val fragment = PageComponentsFragment()
            val bundle = Bundle()
            bundle.putString("categoryId", categoryId)
            bundle.putString("categoryName", categoryName)
            bundle.putInt("page_component_type", pageComponentType)
            bundle.putBoolean("is_preview", isPreview)
            bundle.putString("version", version)
            fragment.apply {
                arguments = bundle
                this.callback = callback
            }
            // The fragment is shown in the given layout container; the callback reaches the
            // adapter only through the field set just above.
            FragmentNavigator.show(fragmentManager, fragment, layout, 0, 0, null)
        }
    }
}
