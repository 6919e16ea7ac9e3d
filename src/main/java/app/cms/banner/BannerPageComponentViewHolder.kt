/*
 * Renders a horizontally paging banner carousel inside an outer RecyclerView row and reports
 * banner impressions and clicks. Components reach the view model in one of two ways: bindItem
 * publishes them directly when the page component already carries children, or bind2 registers
 * LiveData observers and may reload. The components observer then fills PageChildListAdapter,
 * binds the header and logs the first banner. Scroll-idle events, visible-item tracking and the
 * outer list's scroll callback each map a carousel position back to componentsLiveData to fire
 * tracking. A 5-second timer started in onStart2 and disposed in onStop2, onAttach and onDetach
 * moves the carousel one page at a time and wraps to the start.
 */
package app.cms.banner

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.components.databinding.CarouselBinding
import app.components.di2.ComponentsModule
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.ScrollStateManager
import app.impression.findFirstVisiblePosition
import app.impression.getContextString
import app.impression.trackScrollImpressions
import app.impression.trackVisibleItems
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import ui.cms.pagechild.PageChildListAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsFeed
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireLoadTracking
import com.cysanex.base.utils.fireViewTracking
import criteo.CriteoComponentsViewModel
import destinations.DeepLinkNavigator
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.logging.Logger2
import schedulers.SchedulerProvider

/**
 * The holder is its own ItemClickListener: PageChildListAdapter is built with this, so banner taps
 * arrive in onItemClick with their adapter position.
 */
class BannerPageComponentViewHolder(
    private val parent: ViewGroup,
    screenType: String,
    uid: String?,
) : PromotionViewHolder<CriteoComponentsViewModel>(
    R.layout.banner_page_component_recycler_view_item,
    parent,
    screenType,
    uid
), ItemClickListener<PageChildComponent> {

    /**
     * Holds the single interval subscription; while it is not disposed, the timer counts as
     * running and startAutoScrollTimer will not start another.
     */
    private var autoScrollDisposable: Disposable? = null
    /**
     * Carousel positions already sent to logImpressionEvent, so each position is logged once until
     * onDetach clears the list; swiping back to a banner does not log it again.
     */
    private var trackedPositions: ArrayList<Int> = ArrayList()

    /**
     * Assigned only in initView when DataBindingUtil.bind succeeds; the observers, the timer and
     * the tracking callbacks all read it, so they depend on that bind having happened.
     */
    private lateinit var binding: CarouselBinding
    private val handler = ScrollStateManager()

    init {
        viewModel.observeComponents()
    }

    /**
     * A non-empty list shows the carousel and fills it. An empty list only clears the header and
     * leaves the RecyclerView visibility as the loading observer set it.
     */
    private fun observeChildren() {
        // Keeps bind2 and onInitialized from stacking a second observer; onAttach removes the
        // observers, so the next call registers them again.
        if (!viewModel.componentsLiveData.hasObservers()) {
            viewModel.componentsLiveData.observe(this) { components ->
                components?.let {
                    val isVisible = it.isNotEmpty()

                    if (isVisible) {
                        binding.cmsRecyclerView.show()
                        bindHeader()
                        (binding.cmsRecyclerView.adapter as PageChildListAdapter).updateItems(it)
                        updateIndicatorVisibility(it.size)
                        // Nothing has scrolled when data arrives, so the first banner is logged
                        // here; later banners come from the idle-scroll listener.
                        trackItemImpression(0)
                    } else {
                        // Clear the header when there are no banners
                        bindTitle(binding.cmsTitleTextView, null)
                        bindViewAllLink(
                            binding.cmsSeeAllTextView,
                            null,
                            null
                        )
                        bindImage(binding.cmsIcon, null as String?)
                    }
                }
            }
        }
    }

    /**
     * Acts only on loading == true, blanking the header, emptying the adapter and hiding the list;
     * false does nothing here, and the list reappears when the components observer gets a
     * non-empty list.
     */
    private fun observeEnabled() {
        if (!viewModel.loadingState.hasObservers()) {
            viewModel.loadingState.observe(this) { isLoading ->
                if (isLoading) {
                    // Clear the header and hide the banners
                    bindTitle(binding.cmsTitleTextView, null)
                    bindViewAllLink(
                        binding.cmsSeeAllTextView,
                        null,
                        null
                    )
                    bindImage(binding.cmsIcon, null as String?)
                    binding.cmsRecyclerView.apply {
                        minimumHeight = 0  // Reset minimum height
                        (adapter as PageChildListAdapter).clearItems()  // Clear adapter items
                        hide()  // Hide the RecyclerView
                    }
                }
            }
        }
    }

    /**
     * Sets up the carousel: a horizontal LinearLayoutManager, the adapter, scroll and visibility
     * tracking, and a PagerSnapHelper so each fling settles on one banner; the page indicator
     * follows that same snap helper. If bind returns null, none of this is set up.
     */
    override fun initView(view: View) {
        val binding: CarouselBinding? = DataBindingUtil.bind(itemView.rootView)
        // Read once here and captured by both the posted startAutoScroll call and
        // trackVisibleItems, so those callbacks keep the value from the time of initView.
        val isAdTrackingEnabled =
            FeatureToggleHelperImp.isFeatureSupported("adtech.impression_tracking_1px.enabled")

        if (binding != null) {
            this.binding = binding
            binding.cmsRecyclerView.adapter = PageChildListAdapter(lifecycle, this)

            binding.cmsRecyclerView.layoutManager = LinearLayoutManager(
                binding.root.context, LinearLayoutManager.HORIZONTAL, false
            )

            binding.cmsRecyclerView.contentDescription = binding.root.context
                .getContextString(R.string.banners_recycler_content_description)

            binding.cmsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Impressions are logged only when the carousel comes to rest, using the
                        // first visible position.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val visibleItemPosition = recyclerView.findFirstVisiblePosition()
                            trackItemImpression(visibleItemPosition)
                        }
                    }
                }
            })
            itemView.post {
                startAutoScroll(isAdTrackingEnabled)
            }
            // Every position reported here goes through trackCriteoAtPosition, which fires load
            // tracking only for bannerType 2 items that have a trackingUrlObj.
            binding.cmsRecyclerView.trackVisibleItems(isAdTrackingEnabled) { visibleItemPosition ->
                trackCriteoAtPosition(visibleItemPosition)
            }

            // Attach page indicator
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.cmsRecyclerView)
            binding.pageIndicator.attachToRecyclerView(binding.cmsRecyclerView, snapHelper)
        }
    }

    /**
     * When criteoPosition, set through setCurrentPosition, equals 307, shows one indicator per
     * banner starting at index 0; any other value sets GONE, so the indicator takes no space.
     */
    private fun updateIndicatorVisibility(totalItems: Int) {
        // Only position 307 shows the page indicator
        if (viewModel.criteoPosition == 307) {
            binding.pageIndicator.apply {
                visibility = View.VISIBLE
                createIndicators(totalItems, 0)
            }
        } else {
            binding.pageIndicator.visibility = View.GONE
        }
    }

    /**
     * Every pageComponent field is read null-safely, so a null component leaves the link, icon and
     * background empty, and renderBackgroundColor falls back to false.
     */
    private fun bindHeader() = with(binding) {
        bindTitle(cmsTitleTextView, viewModel.secondaryUid)
        viewModel.pageComponent.let { component ->
            bindViewAllLink(
                cmsSeeAllTextView,
                component?.viewAll,
                ComponentLinkHelper.resolveViewAllLink(component),
                ::onViewAllClicked
            )
            bindImage(cmsIcon, component?.iconUrl)
            UiHelpers.setupBanner(
                root,
                component?.backgroundColor,
                component?.backgroundImage,
                component?.renderBackgroundColor ?: false,
                mapOf(
                    "component_id" to viewModel.uid,
                    "image_url" to component?.backgroundImage
                )
            )
        }
    }

    /**
     * Logs the see-all click with the component template uid and secondaryUid, then passes the
     * link to DeepLinkNavigator.
     */
    private fun onViewAllClicked(link: String) {
        val deeplink = link
        val componentName = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(componentName, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(deeplink)
    }

    /**
     * Registers impression tracking on the outer list and does not scroll the carousel; it returns
     * without registering when parent is not a RecyclerView. For each outer position reported, a
     * banner holder found there supplies its carousel's first visible index, and that index is
     * checked against this holder's components.
     */
    private fun startAutoScroll(isCriteoEnabled: Boolean) {
        val recyclerView = parent as? RecyclerView ?: return

        recyclerView.trackScrollImpressions(
            scrollStateManager = handler,
            enabled = isCriteoEnabled,
        ) { position ->
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is BannerPageComponentViewHolder) {
                val carouselRecycler = holder.binding.cmsRecyclerView
                val currentPosition = carouselRecycler.findFirstVisiblePosition()
                trackCriteoPosition(currentPosition)
            }
        }
    }

    private fun cancelAutoScrollTimer() {
        autoScrollDisposable?.dispose()
    }

    /**
     * Every 5000 ms on the main thread the carousel moves one page. Example with 4 banners:
     * lastPosition is 3, so positions 0, 1 and 2 scroll to 1, 2 and 3, and position 3 wraps back
     * to 0. Errors are only logged.
     */
    private fun startAutoScrollTimer() {
        val isInProgress = autoScrollDisposable?.isDisposed == false
        if (isInProgress) return
        autoScrollDisposable =
            Flowable.interval(5000L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({
                    val currentPosition = binding.cmsRecyclerView.findFirstVisiblePosition()
                    // A null adapter gives 0, so only position 0 counts as the last one.
                    val lastPosition = binding.cmsRecyclerView.adapter?.itemCount?.dec() ?: 0
                    if (currentPosition == lastPosition) {
                        binding.cmsRecyclerView.smoothScrollToPosition(0)
                    } else {
                        binding.cmsRecyclerView.smoothScrollToPosition((currentPosition + 1))
                    }
                }, {
                    Logger2.d(it)
                })
    }

    /**
     * Positions are checked against the current list, so any reported before data arrives or after
     * the list shrinks are ignored.
     */
    private fun trackCriteoAtPosition(position: Int) {
        viewModel.componentsLiveData.value?.let {
            if (position in it.indices) {
                val currentItem = it[position]
                if (currentItem.criteo?.trackingUrlObj != null && currentItem.bannerType == 2) {
                    trackCriteoImpression(it[position])
                }
            }
        }
    }

    /**
     * Fires load tracking on the item's criteo data; a null item or null criteo does nothing.
     */
    private fun trackCriteoImpression(item:PageChildComponent?) {
        item?.criteo?.fireLoadTracking()
    }

    /**
     * Fires view tracking on the item's criteo data; trackItemImpression calls it only for an id
     * not yet in visiblePromotions.
     */
    private fun trackCriteoLoad(item:PageChildComponent?) {
        item?.criteo?.fireViewTracking()
    }

    /**
     * Uses the same bannerType 2 and trackingUrlObj filter as trackCriteoAtPosition, for positions
     * that come from the outer-list callback in startAutoScroll.
     */
    private fun trackCriteoPosition(position: Int) {
        viewModel.componentsLiveData.value?.let {
            if (position in it.indices) {
                val currentItem = it[position]
                if (currentItem.criteo?.trackingUrlObj != null && currentItem.bannerType == 2) {
                    currentItem.criteo?.fireLoadTracking()
                }
            }
        }
    }

    /**
     * Runs two independent steps. The first fires view tracking once per item id, recorded in
     * visiblePromotions; the second calls logImpressionEvent once per position, recorded in
     * trackedPositions. The first step's outcome becomes isAdTechEnabledAndAllowed. Example:
     * returning to banner 1, whose id and position are both already recorded, does neither.
     */
    fun trackItemImpression(position: Int) {
        viewModel.componentsLiveData.value?.let {
            // Out-of-range positions return early; when the list itself is null, item is null and
            // both steps below are skipped.
            if (position !in it.indices) {
                return
            }
        }

        val item =
            viewModel.componentsLiveData.value?.get(position)

        var isPromotionTracked = false
        visiblePromotions?.let {
            // Skipped entirely while visiblePromotions is null.
            if (item != null && !it.contains(item.id)) {
                if (item.criteo?.trackingUrlObj != null && item.bannerType == 2) {
                    // An item with a null id still fires tracking but is not recorded, so it fires
                    // again on every call.
                    item.id?.let { id -> it.add(id) }
                    trackCriteoLoad(item)
                    isPromotionTracked = true
                }
            }
        }
        viewModel.componentsLiveData.value?.let {
            if (it.size > position && !trackedPositions.contains(position)) {
                logImpressionEvent(
                    sectionKey = viewModel.uid,
                    sectionTitle = viewModel.secondaryUid,
                    isEnabled = false,
                    items = listOf(it[position]),
                    index = position,
                    trackOnce = false,
                    channelId = "hero_banner",
                    isAdTechEnabledAndAllowed = isPromotionTracked
                )
                trackedPositions.add(position)
            }
        }
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule()).configure(this)
    }

    /**
     * The timer runs only between onStart2 and onStop2; repeated starts are ignored while a
     * subscription is live.
     */
    override fun onStart2() {
        super.onStart2()
        startAutoScrollTimer()
    }

    override fun onStop2() {
        super.onStop2()
        cancelAutoScrollTimer()
    }

    /**
     * Stops the timer and drops both observers, so bind2 or onInitialized must register them
     * again. Also removes pending callbacks on the ScrollStateManager's handler.
     */
    override fun onAttach() {
        super.onAttach()
        cancelAutoScrollTimer()
        viewModel.loadingState.removeObservers(this)
        viewModel.componentsLiveData.removeObservers(this)
        handler.handler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        cancelAutoScrollTimer()
        // Once the logged positions are cleared, each banner is logged again the next time this
        // holder shows data.
        trackedPositions.clear()
    }

    /**
     * With no children, the holder binds by uid and may reload; with children, it publishes them
     * straight to the view model and registers no observers here.
     */
    override fun bindItem(
        id: String,
        secondaryId: String?,
        contentModel: PageComponent?,
        triggerReload: Boolean
    ) {
        viewModel.pageComponent = contentModel
        if (contentModel?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, secondaryId, triggerReload)
        } else {
            viewModel.setUid(id, secondaryId)
            contentModel?.pageChildComponents?.let {
                viewModel.publishComponents(it)
            }
        }
    }

    protected fun reloadData() {
        viewModel.loadComponents()
    }

    /**
     * setUid runs before the observers and the ad-tech fetch, and the optional reload runs last,
     * after the observers are registered.
     */
    override fun bind2(id: String, secondaryId: String?, triggerReload: Boolean) {
        viewModel.setUid(id, secondaryId)

        observeChildren()
        observeEnabled()
        updateAdtechFlag()

        if (triggerReload) {
            reloadData()
        }
    }

    /**
     * Only a Pair whose first value is exactly true counts as initialized; null or false passes
     * false to fetchFromDb.
     */
    fun updateAdtechFlag() {
        val isInitialized = viewModel.criteoData.first == true
        viewModel.fetchFromDb(isInitialized)
    }

    override fun onInitialized() {
        observeChildren()
        observeEnabled()
    }

    /**
     * Stores the tracking-id set as visiblePromotions, which trackItemImpression checks and adds
     * to. Also stores the criteo pair that updateAdtechFlag reads.
     */
    fun updateCriteo(
        criteo: Pair<Boolean?, List<CriteoData>?>,
        criteoTrackingIds: MutableSet<String>
    ) {
        visiblePromotions = criteoTrackingIds
        viewModel.criteoData = criteo
    }

    fun setCurrentPosition(position: Int) {
        viewModel.criteoPosition = position
    }

    /**
     * For bannerType 2, the criteo data drives the click: click tracking, then ctaUrl if present,
     * then a click log marked ad-tech; a type 2 item with null criteo does nothing. Other types
     * navigate to the resolved component link when there is one and always log the click.
     */
    override fun onItemClick(v: View, item: PageChildComponent?, position: Int) {
        item?.let {
            if (it.bannerType != 2) {
                val deeplink = ComponentLinkHelper.resolveComponentLink(it)
                deeplink?.let { link ->
                    DeepLinkNavigator.navigate(link)
                }
                sendFeedClick(position, it, false)
            } else {
                item.criteo?.apply {
                    fireClickTracking()
                    ctaUrl?.let { url ->
                        DeepLinkNavigator.navigate(url)
                    }
                    sendFeedClick(position, it, true)
                }
            }
        }
    }

    /**
     * Every click log uses channel hero_banner with isEnabled true; only isAdTech differs between
     * the two banner kinds.
     */
    private fun sendFeedClick(
        position: Int,
        it: CmsFeed,
        isAdTech: Boolean
    ) {
        logClickEvent(
            sectionKey = viewModel.uid,
            sectionTitle = viewModel.secondaryUid,
            isEnabled = true,
            index = position,
            items = listOf(it),
            channelId = "hero_banner",
            isAdTechEnabledAndAllowed = isAdTech
        )
    }

}
