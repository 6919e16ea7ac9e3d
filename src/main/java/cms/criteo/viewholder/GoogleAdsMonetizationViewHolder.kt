/*
 * Shows one ad banner as a row in a CMS page list. Its child components come either straight from
 * the page component given to bindItem or from the view model's componentsLiveData.
 * bindChildComponents takes the first child and shows the row only when that child's bannerType is
 * 2. It then loads the image, wires click tracking and deep-link navigation, and fires view
 * tracking once per child id through visiblePromotions, which onCriteoDataLoaded replaces.
 * initView must assign binding before any bind, because showItem and hideItem write through it.
 */
package cms.criteo.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireLoadTracking
import com.cysanex.base.utils.fireViewTracking
import app.components.databinding.CmsTitleWithAdBinding
import destinations.DeepLinkNavigator
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.ScrollStateManager
import app.impression.trackScrollImpressions
import module.GoogleAdsMonetizationModule
import viewmodel.GoogleAdsMonetizationViewModel
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink

class GoogleAdsMonetizationViewHolder(parent: ViewGroup, screenType: String) :
    PromotionViewHolder<GoogleAdsMonetizationViewModel>(R.layout.layout_google_ads_monetization_item, parent, screenType) {
    private var pageId: String? = null
    private lateinit var binding: CmsTitleWithAdBinding
    /**
     * Passed to trackScrollImpressions on each bind; onAttach clears its handler's pending
     * messages.
     */
    private val trackingHandler = ScrollStateManager()
    /**
     * Read once when the holder is constructed and passed as the enabled flag for scroll
     * impression tracking.
     */
    private val pixelTrackingEnabled = FeatureToggleHelperImp
        .isFeatureSupported("adtech.impression_tracking_1px.enabled")
    /**
     * Kept so the posted block can cast it to RecyclerView; any other parent type means no scroll
     * tracking.
     */
    private var parentView: ViewGroup? = null

    init {
        parentView = parent
    }

    /**
     * With no children, binding waits on LiveData through bind2; with children, they are processed
     * and bound right away.
     */
    override fun bindItem(id: String, sectionContentId: String?, frameMonetizationComponent: PageComponent?, fromAPI: Boolean) {
        viewModel.pageComponent = frameMonetizationComponent
        val pageChildComponents = frameMonetizationComponent?.pageChildComponents

        if (pageChildComponents.isNullOrEmpty()) {
            bind2(id, sectionContentId, fromAPI)
        } else {
            viewModel.setUid(id, sectionContentId)
            val children = frameMonetizationComponent?.pageChildComponents
                ?.let { viewModel.processComponents(it) }

            bindChildComponents(children)
        }
    }

    /**
     * When fromAPI is false, nothing is requested here, so children arrive only through
     * componentsLiveData emissions.
     */
    override fun bind2(id: String, sectionContentId: String?, fromAPI: Boolean) {
        viewModel.setUid(id, sectionContentId)
        observeChildComponents()

        if (fromAPI) {
            requestRefresh()
        }
    }

    protected open fun requestRefresh() {
        viewModel.loadComponents()
    }

    override fun initView(view: View) {
        // Binds against itemView.rootView; if no binding is returned, the method leaves binding
        // unassigned.
        binding = DataBindingUtil.bind<CmsTitleWithAdBinding>(itemView.rootView) ?: return
    }

    private fun bindChildComponents(pageChildComponents: List<PageChildComponent>?) {
        // Only the first child is ever shown; a null or empty list hides the row.
        val child = pageChildComponents?.getOrNull(0) ?: run {
            hideItem()
            return
        }

        // Any other banner type, for example 1 or null, collapses the row instead of showing it.
        if (child.bannerType != 2) {
            hideItem()
            return
        }

        showItem()
        // A missing criteo object gives an empty URL; 4 is the corner value, and the map carries
        // the component id and image URL alongside.
        ImageLoader.loadImageRoundedCorner(
            binding.root.context,
            child.criteo?.imageUrl ?: "",
            binding.adViewHolder,
            4,
            mapOf(
                "component_id" to child.id,
                "image_url" to child.criteo?.imageUrl
            )
        )
        // Click tracking fires whenever criteo is present, even when ctaUrl is null; navigation
        // happens only when there is a URL.
        binding.adViewHolder.setOnClickListener {
            child.criteo?.let {
                it.fireClickTracking()
                val ctaUrl = it.ctaUrl
                if (ctaUrl != null) {
                    DeepLinkNavigator.navigate(ctaUrl, isPotentialPromotional = true)
                }
            }
        }

        // Track the ad once it becomes visible while the list scrolls
        itemView.post {
            // Posting defers this block to a later main-thread message rather than running it
            // during the bind.
            val recyclerView = parentView as? RecyclerView
            if (recyclerView != null) {
                // For a reported position, the callback checks only the type of the holder there,
                // then fires load tracking for the child captured in this bind.
                recyclerView.trackScrollImpressions(
                    scrollStateManager = trackingHandler,
                    enabled = pixelTrackingEnabled,
                    callback = { position ->
                        when (recyclerView.findViewHolderForAdapterPosition(position)) {
                            is GoogleAdsMonetizationViewHolder -> this.trackCriteoImpression(child)
                        }
                    }
                )
            }
        }

        // Runs on every successful bind, separately from the scroll-driven load tracking.
        trackImpressionOnce(child)
    }

    private fun showItem() {
        itemView.visibility = View.VISIBLE
        // Edits the row's existing layout params in place and reassigns them so the new size is
        // applied.
        val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.layoutParams = layoutParams
        binding.cmsTitleTextView.bindTitle(viewModel.getTitle())
        binding.cmsSeeAllTextView.bindViewAllLink(
            viewModel.pageComponent?.viewAll,
            ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
            this::onViewAllClicked
        )
        binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
    }

    // Fires the view tracking only for components not yet tracked
    private fun trackImpressionOnce(child: PageChildComponent) {
        // A null set makes the check false, so nothing fires. The id is added before firing, so
        // binding the same id again is a no-op. A child without trackingUrlObj is not recorded and
        // is checked again on each bind.
        if (visiblePromotions?.contains(child.id) == false) {
            if (child.criteo?.trackingUrlObj != null) {
                child.id?.let { visiblePromotions?.add(it) }
                child.criteo?.fireViewTracking()
            }
        }
    }

    private fun hideItem() {
        itemView.visibility = View.GONE
        val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        // A zero size keeps the gone row from taking any space in the list.
        layoutParams.height = 0
        layoutParams.width = 0
        itemView.layoutParams = layoutParams
        // The title is still bound while hidden, but the view-all link and icon are cleared.
        binding.cmsTitleTextView.bindTitle(viewModel.getTitle())
        binding.cmsSeeAllTextView.bindViewAllLink(null, null)
        binding.cmsIcon.bindImage(null)
    }

    override fun onInitialized() {
        viewModel.observeComponents()
        observeChildComponents()
    }

    private fun observeChildComponents() {
        // Both onInitialized and bind2 call this, and the guard stops a second observer from being
        // added; null emissions are ignored.
        if (!viewModel.componentsLiveData.hasObservers())
            viewModel.componentsLiveData.observe(this, Observer {
                if (it != null) {
                    bindChildComponents(it)
                }
            })
    }

    /**
     * Fires load tracking, which is separate from the view tracking in trackImpressionOnce; a null
     * child or a missing tracking object does nothing.
     */
    private fun trackCriteoImpression(pageChildComponent: PageChildComponent?) {
        pageChildComponent?.let { child ->
            if (child.criteo?.trackingUrlObj != null) {
                child.criteo?.fireLoadTracking()
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Drops callbacks still queued from earlier scroll tracking when the holder is attached
        // again.
        trackingHandler.handler.removeCallbacksAndMessages(null)
    }

    private fun onViewAllClicked(categoryPageDeepLinkUri: String) {
        // The template uid and title are logged before navigating to the link.
        val componentUid = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(
            componentUid,
            viewModel.getTitle()
        )
        DeepLinkNavigator.navigate(categoryPageDeepLinkUri)
    }

    fun onCriteoDataLoaded(
        criteo: Pair<Boolean?, List<CriteoData>?>,
        criteoTrackingIds: MutableSet<String>,
    ) {
        // Stores the caller's set itself, so ids added by trackImpressionOnce are visible to the
        // caller.
        visiblePromotions = criteoTrackingIds
        viewModel.setCriteoResponse(criteo)
    }

    fun setPageId(pageId: String?) {
        this.pageId = pageId
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Injects this holder's dependencies through the component extended with
        // GoogleAdsMonetizationModule.
        viewHolderComponent.plus(GoogleAdsMonetizationModule()).inject(this)
    }
}
