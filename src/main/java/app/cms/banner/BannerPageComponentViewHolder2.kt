/*
 * Shows a page component as a vertical grid of child banners, three columns wide, inside a
 * recycler item. Data enters through bindItem. If the model already carries child components, they
 * are published to the view model directly. Otherwise bind2 sets the ids, reads from the database
 * and, if asked, fetches. observeBanners then pushes each non-null list into the adapter, rebinds
 * the header and logs impressions, while observeHeaderVisibility clears the header and hides the
 * list whenever loading is true. Every observer and click path reads the lateinit binding, which
 * is set only when initView binds the view, so initView must succeed first.
 */
package app.cms.banner

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.analytics6.CategoryTracker
import app.components.databinding.CarouselBinding
import app.criteo.CriteoDraviTra
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.locale.LocaleHelper
import app.ui.binding.ThresholdSnapHelper
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.decor.RtlSpacingItemDecoration
import app.ui.listener2.ItemClickListener
import ui.cms.pagechild.PageChildListAdapter as BannerV2Adapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import di.modules.BannerComponentDelegate
import javax.inject.Inject

class BannerPageComponentViewHolder2(
    parent: ViewGroup,
    screenType: String,
    screenName: String?
) : PromotionViewHolder<CriteoDraviTra>(R.layout.banner_page_component_recycler_view_item, parent, screenType, screenName), ItemClickListener<PageChildComponent> {
    
    /**
     * Filled by injectComponent and read only in onItemClick, so injection has to finish before
     * any click.
     */
    @Inject
    lateinit var cmsBrazeRepo: CategoryTracker
    private lateinit var binding: CarouselBinding

    /**
     * Builds a subcomponent from a fresh BannerComponentDelegate and injects this holder through
     * it.
     */
    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        val componentDelegate = BannerComponentDelegate()
        viewHolderComponent.plus(componentDelegate).inject(this)
    }

    private fun observeBanners() {
        // A null list is ignored, so the list and header keep their previous state.
        viewModel.componentsLiveData.observe(this) { items ->
            if (items != null) {
                binding.cmsRecyclerView.show()
                bindHeaderViews()
                (binding.cmsRecyclerView.adapter as BannerV2Adapter).updateItems(items)
                // Impressions are logged for the whole list on every emission, so a list that is
                // emitted again is logged again.
                logImpressionEvent(
                    viewModel.uid,
                    viewModel.secondaryUid,
                    false,
                    items
                )
            }
        }
    }
    
    private fun observeHeaderVisibility() {
        // Only loading == true does anything; a false value leaves the views cleared and hidden
        // until observeBanners shows the list again.
        viewModel.loadingState.observe(this) { loading ->
            if (loading) {
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
                binding.cmsRecyclerView.hide()
            }
        }
    }
    
    override fun onItemClick(
        view: View,
        item: PageChildComponent?,
        position: Int
    ) {
        // A null item is ignored. Logging and tracking run before the link is resolved, so when no
        // link resolves, return@let skips only the navigation.
        item?.let { component ->
            logClickEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                false,
                position,
                listOf(component)
            )
            // The title is sent only when the current language equals LocaleHelper.english(); any
            // other language sends an empty string.
            cmsBrazeRepo.trackCategory(binding.root.context, component.id.toString(), if (viewModel.currentLanguage == LocaleHelper.english()) {component.title} else {""})
            
            destinations.DeepLinkNavigator.navigate(ComponentLinkHelper.resolveComponentLink(component) ?: return@let)
        }
    }
    
    override fun onAttach() {
        super.onAttach()
        // This drops every loadingState observer owned by this holder, including the one from
        // observeHeaderVisibility, then registers the header observer again so later loading
        // states still clear the header and hide the list.
        viewModel.loadingState.removeObservers(this)
        observeHeaderVisibility()
    }
    
    /**
     * The view model starts observing components before this holder registers its observers.
     */
    override fun onInitialized() {
        viewModel.observeComponents()
        observeBanners()
        observeHeaderVisibility()
    }
    
    override fun initView(view: View) {
        // Binds the item's root view; if binding returns null, nothing below runs and binding
        // stays uninitialised.
        DataBindingUtil.bind<CarouselBinding>(this.itemView.rootView)?.let { cb ->
            binding = cb
            // Setup RecyclerView with GridLayoutManager for exactly 3 columns
            val bannerRecyclerView = binding.cmsRecyclerView
            bannerRecyclerView.adapter = BannerV2Adapter(lifecycle, this)
            bannerRecyclerView.layoutManager = GridLayoutManager(
                binding.root.context, 
                3, // Always 3 columns
                GridLayoutManager.VERTICAL, 
                false
            )
            // Adds 8 dp of spacing between cells, converted to pixels and truncated to an Int.
            bannerRecyclerView.addItemDecoration(
                RtlSpacingItemDecoration(
                    bannerRecyclerView.context, 
                    UiHelpers.dpToPxFloat(binding.cmsRecyclerView.context, 8).toInt()
                )
            )

            // Fixed height derived from the screen width
            val fixedHeight = computeBannerHeight()
            // Fixes the list height to one computed banner height, so one row fits and any further
            // rows have to scroll into view.
            bannerRecyclerView.layoutParams.height = fixedHeight

            bannerRecyclerView.contentDescription =
                getContextString(binding.root.context, R.string.banners_recycler_content_description)

            val snapHelper = ThresholdSnapHelper(binding.root.context)
            snapHelper.attachToRecyclerView(binding.cmsRecyclerView)
        }
    }

    /**
     * Computes the banner height from the screen width split into 3 columns.
     */
    private fun computeBannerHeight(): Int {
        // Uses the system display width, not the parent's width. Example: a width of 1080 px at
        // density 2.625 gives a margin of 48 dp = 126 px. That leaves 954 px, or 318 px per
        // column, and 318 × 110 / 104 = 336.3, which truncates to 336 px.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val columns = 3
        val sideMargin = UiHelpers.dpToPxFloat(binding.cmsRecyclerView.context, 16 * 3)
        val availableWidth = screenWidth - sideMargin
        val eachItemWidth = (availableWidth / columns)
        val itemHeight = eachItemWidth * 110 / 104 // Keep a 110:104 aspect ratio
        return itemHeight.toInt()
    }

    override fun bindItem(
        id: String,
        secondaryId: String?,
        model: PageComponent?,
        shouldTriggerFetch: Boolean
    ) {
        viewModel.pageComponent = model
        // A null model or an empty child list falls back to loading by id.
        if (model?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, secondaryId, shouldTriggerFetch)
        } else {
            viewModel.setUid(id, secondaryId)
            // Publishing the children skips both the database read and the fetch.
            model?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    private fun bindHeaderViews() {
        binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)
        binding.cmsSeeAllTextView.bindViewAllLink(viewModel.pageComponent?.viewAll,
            ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent), ::onViewAllClicked)
        binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
        val uiHelpers = UiHelpers
        // Background rendering is off when there is no page component; the map carries the
        // component uid and the background image URL.
        uiHelpers.setupBanner(
            binding.root,
            viewModel.pageComponent?.backgroundColor,
            viewModel.pageComponent?.backgroundImage,
            viewModel.pageComponent?.renderBackgroundColor ?: false,
            mapOf(
                "component_id" to viewModel.uid,
                "image_url" to viewModel.pageComponent?.backgroundImage
            )
        )
    }

    /**
     * Logs the template uid and secondaryUid before navigating to the view-all URL.
     */
    private fun onViewAllClicked(url: String) {
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        destinations.DeepLinkNavigator.navigate(url)
    }

    override fun bind2(
        id: String,
        secondaryId: String?,
        shouldTriggerFetch: Boolean
    ) {
        viewModel.setUid(id, secondaryId)
        refreshData()
        // The database read always happens; the network load happens only when shouldTriggerFetch
        // is true.
        if (shouldTriggerFetch) fetchPageData()
    }

    fun refreshData() {
        viewModel.fetchFromDb()
    }

    private fun fetchPageData() {
        viewModel.loadComponents()
    }

}
