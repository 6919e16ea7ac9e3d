/*
 * Shows a CMS banner component as a two-column grid of page-child banners, with a header,
 * background and Criteo-aware tracking. initView builds the list once, and bindItem either
 * publishes the component's own children or loads them through the view model. Observers on
 * componentsLiveData and loadingState show or hide the header and list. Clicks and impressions are
 * logged, and Criteo items fire their own pixels. setCriteoData should run before binding, because
 * updateHeaderVisibility reads the Criteo state it stores.
 */
package app.cms.banner

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.analytics6.CategoryTracker
import app.components.databinding.CarouselBinding
import app.criteo.CriteoDraviTra
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.ScrollStateManager
import app.impression.getContextString
import app.impression.trackScrollImpressions
import app.locale.LocaleHelper
import app.ui.binding.ThresholdSnapHelper
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.decor.RtlSpacingItemDecoration
import app.ui.listener2.ItemClickListener
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsFeed
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireLoadTracking
import com.cysanex.base.utils.fireViewTracking
import destinations.DeepLinkNavigator
import di.modules.BannerComponentDelegate
import javax.inject.Inject
import ui.cms.pagechild.PageChildListAdapter as BannerV2Adapter

class BannerComponentViewHolder(
    parent: ViewGroup,
    screenType: String,
    listId: String?
) : PromotionViewHolder<CriteoDraviTra>(
    R.layout.banner_page_component_recycler_view_item,
    parent,
    screenType,
    listId
), ItemClickListener<PageChildComponent> {

    /**
     * Set only in initView; members that touch it, including computeRecyclerHeight, must run after
     * a successful bind.
     */
    private lateinit var binding: CarouselBinding

    /**
     * Filled by injectComponent; onItemClick uses it to record category taps.
     */
    @Inject
    lateinit var cmsBrazeRepo: CategoryTracker

    /**
     * Shared with trackScrollImpressions; onAttach clears its handler's pending callbacks so
     * posted impression work from an earlier binding does not run.
     */
    private val handlerHolder: ScrollStateManager = ScrollStateManager()
    /**
     * Kept so the posted callback can reach the parent list that hosts this holder.
     */
    private val parentView = parent

    override fun initView(view: View) {
        val bound = DataBindingUtil.bind<CarouselBinding>(itemView.rootView)
        // Read before the null check, so the toggle is queried even when binding fails.
        val isImpressionTrackingEnabled = FeatureToggleHelperImp.isFeatureSupported(
            "adtech.impression_tracking_1px.enabled"
        )
        if (bound == null) return
        binding = bound

        with(binding) {
            with(cmsRecyclerView) {
                // The holder passes itself as the adapter's click listener, so taps arrive in
                // onItemClick.
                adapter = BannerV2Adapter(lifecycle, this@BannerComponentViewHolder)
                layoutManager = GridLayoutManager(root.context, 2, GridLayoutManager.VERTICAL, false)

                val ctx = context
                val spacingPx = UiHelpers.dpToPxFloat(cmsRecyclerView.context, 8).toInt()
                addItemDecoration(RtlSpacingItemDecoration(ctx, spacingPx))
                // The fixed height is one row of items; see computeRecyclerHeight.
                layoutParams.height = computeRecyclerHeight()

                contentDescription = root.context.getContextString(
                    R.string.banners_recycler_content_description
                )

                // Run after layout is complete
                itemView.post {
                    (parentView as? RecyclerView)?.let { parentRecycler ->
                        parentRecycler.trackScrollImpressions(
                            handlerHolder,
                            isImpressionTrackingEnabled
                        ) { position ->
                            if (parentRecycler.findViewHolderForAdapterPosition(position) === this@BannerComponentViewHolder) {
                                // The identity check limits the pixels to the position this holder
                                // still occupies, since holders are recycled.
                                trackCriteoImpressions(viewModel.componentsLiveData.getValue())
                            }
                        }
                    }
                }
                // Snapping is attached after the layout manager and decoration are set.
                val snapHelper: SnapHelper = ThresholdSnapHelper(root.context)
                snapHelper.attachToRecyclerView(cmsRecyclerView)
            }
        }

    }

    /**
     * Splits the screen width, less a 40dp offset, into two columns and applies a 90:160 ratio.
     * Example: a 1080px screen at density 2.75 gives 110px of offset, an item width of 485 and a
     * height of 272 after truncation.
     */
    private fun computeRecyclerHeight(): Int {
        val screenW = Resources.getSystem().displayMetrics.widthPixels
        val sideOffset = UiHelpers.dpToPxFloat(binding.cmsRecyclerView.context, 40)
        val itemW = (screenW - sideOffset) / 2
        // width → height using ratio 90/160
        return (itemW * 90 / 160).toInt()
    }

    override fun bindItem(
        id: String,
        templateId: String?,
        pageComponent: PageComponent?,
        forceRefresh: Boolean
    ) {
        // Stored first because bindHeader and the click handlers read pageComponent.
        viewModel.pageComponent = pageComponent
        observeBanners()
        observeHeaderVisibility()

        val children = pageComponent?.pageChildComponents
        // A component with no inline children is loaded through bind2; otherwise its children are
        // published straight to the observers.
        if (children.isNullOrEmpty()) {
            bind2(id, templateId, forceRefresh)
        } else {
            viewModel.setUid(id, templateId)
            pageComponent?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    override fun bind2(id: String, templateId: String?, forceRefresh: Boolean) {
        // Sets the ids before fetching, so the database query uses this component's uid.
        viewModel.setUid(id, templateId)
        updateHeaderVisibility()
        // Without forceRefresh only the database copy is shown.
        if (forceRefresh) refreshCmsData()
    }

    override fun onInitialized() {
        // Registers the observers here as well; their hasObservers guards stop a second
        // registration.
        viewModel.observeComponents()
        observeBanners()
        observeHeaderVisibility()
    }

    protected fun refreshCmsData() {
        viewModel.loadComponents()
    }

    fun updateHeaderVisibility() {
        // Only an explicit true enables Criteo; a null or false first value fetches without it.
        val isCriteoEnabled = viewModel.criteoState.first == true
        viewModel.fetchFromDb(isCriteoEnabled)
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(BannerComponentDelegate()).inject(this)
    }

    override fun onAttach() {
        super.onAttach()
        // Dropping the observer lets observeHeaderVisibility register again on the next bind.
        viewModel.loadingState.removeObservers(this)
        handlerHolder.handler.removeCallbacksAndMessages(null)
    }

    /**
     * Rebuilds the title, see-all link, icon and background each time components arrive, because
     * the loading observer clears them.
     */
    private fun bindHeader() {
        with(binding) {
            cmsTitleTextView.bindTitle(viewModel.secondaryUid)
            cmsSeeAllTextView.bindViewAllLink(
                viewModel.pageComponent?.viewAll,
                ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                onClick = ::onViewAllClicked
            )
            cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
            UiHelpers.setupBanner(
                root,
                viewModel.pageComponent?.backgroundColor,
                viewModel.pageComponent?.backgroundImage,
                viewModel.pageComponent?.renderBackgroundColor ?: false,
                mapOf(
                    "component_id" to viewModel.uid,
                    "image_url" to viewModel.pageComponent?.backgroundImage,
                )
            )
        }
    }

    /**
     * A null item does nothing. The category title is sent only when the current language is
     * English; otherwise an empty string is sent.
     */
    override fun onItemClick(v: View, data: PageChildComponent?, pos: Int) {
        data?.let { component ->
            cmsBrazeRepo.trackCategory(
                binding.root.context,
                component.id.toString(),
                if (viewModel.currentLanguage == LocaleHelper.language.english) component.title else ""
            )
            when (component.bannerType) {
                // Banner type 2 carries Criteo sponsored content
                2 -> {
                    // A type-2 banner without Criteo data records the category tap and nothing
                    // more.
                    component.criteo?.let { criteo ->
                        criteo.fireClickTracking()
                        criteo.ctaUrl?.let { url -> DeepLinkNavigator.navigate(url) }
                        notifyFeedClicked(pos, component, isCriteo = true)
                    }
                }

                else -> {
                    // An unresolved link still logs the click but does not navigate.
                    val link = ComponentLinkHelper.resolveComponentLink(component)
                    link?.let { DeepLinkNavigator.navigate(it) }
                    notifyFeedClicked(pos, data, isCriteo = false)
                }
            }
        }
    }

    /**
     * Keeps the caller's set by reference, so ids added in submitWithCriteoTracking show up in
     * that same set.
     */
    fun setCriteoData(criteo: Pair<Boolean?, List<CriteoData>?>, criteoTrackingIds: MutableSet<String>) {
        visiblePromotions = criteoTrackingIds
        viewModel.criteoState = criteo
    }

    private fun observeBanners() {
        // The guard keeps repeated binds from adding duplicate observers.
        if (!viewModel.componentsLiveData.hasObservers()) {
            // Every non-null emission shows the list, redraws the header, replaces the adapter
            // items and runs impression tracking.
            viewModel.componentsLiveData.observe(this) { resource ->
                resource?.let {
                    with(binding) {
                        cmsRecyclerView.show()
                        bindHeader()
                        (cmsRecyclerView.adapter as BannerV2Adapter).updateItems(it)
                        submitWithCriteoTracking(it)
                    }
                }
            }
        }
    }

    /**
     * Fires load pixels only for items whose Criteo object has a tracking URL.
     */
    private fun trackCriteoImpressions(components: List<PageChildComponent>?) {
        components?.forEach { component ->
            if (component.criteo?.trackingUrlObj != null)
                component.criteo?.fireLoadTracking()
        }
    }

    private fun observeHeaderVisibility() {
        // loadingState must not emit null, because the value is force-unwrapped.
        if (!viewModel.loadingState.hasObservers()) {
            viewModel.loadingState.observe(this@BannerComponentViewHolder) { isLoading ->
                if (isLoading!!) {
                    // Only a true value clears the header and hides the list; false leaves the
                    // views for observeBanners to restore.
                    with(binding) {
                        cmsTitleTextView.bindTitle(null)
                        cmsSeeAllTextView.bindViewAllLink(null, null)
                        cmsIcon.bindImage(null)
                        cmsRecyclerView.hide()
                    }
                }
            }
        }
    }

    /* ----------------------- internals ------------------------*/

    private fun onViewAllClicked(link: String) {
        // Logs before navigating, while the current component is still bound.
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(link)
    }

    /**
     * Wraps the single tapped item in a list for logClickEvent, and isCriteo sets the ad-tech
     * flag.
     */
    private fun notifyFeedClicked(
        pos: Int,
        item: CmsFeed,
        isCriteo: Boolean,
    ) =
        logClickEvent(viewModel.uid, viewModel.secondaryUid, false, pos, listOf(item), isAdTechEnabledAndAllowed = isCriteo)

    /**
     * Logs the whole list as one impression event; isCriteo sets the ad-tech flag.
     */
    private fun submitComponents(components: List<PageChildComponent>, isCriteo: Boolean) = logImpressionEvent(
        viewModel.uid,
        viewModel.secondaryUid,
        false,
        components,
        isAdTechEnabledAndAllowed = isCriteo
    )

    /* ------------ CRITEO AWARE TRACKING ---------------- */
    private fun submitWithCriteoTracking(components: List<PageChildComponent>) {
        // Logs the full list once per component. Example: with three items where one is an unseen
        // Criteo item, there are three events, one flagged Criteo and two not.
        components.forEach { component ->
            if (visiblePromotions?.contains(component.id) == false && component.criteo?.trackingUrlObj != null) {
                // Recording the id first keeps later emissions from firing the view pixel again
                // for this item.
                component.id?.let { visiblePromotions?.add(it) }
                component.criteo?.fireViewTracking()
                submitComponents(components, isCriteo = true)
            } else {
                submitComponents(components, isCriteo = false)
            }
        }

    }
}
