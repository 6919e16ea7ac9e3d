/*
 * Shows CMS deal items in a horizontal carousel, driven by the injected view model. bind sets the
 * view-all link and icon, then bindComponent either passes the component's own children to the
 * view model or asks it to load them. observeData attaches observers to the view model's child
 * list and hide event; these fill the adapter, show or hide the title and record impressions.
 * initViews has to run first, because it assigns binding and installs the adapter that
 * applyChildren casts to. Item clicks come back through onItemClick, and unbind detaches both
 * observers.
 */
package com.jalladex.cms.feature.dealscomponentv2.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import basecomponent.BaseComponentViewHolder
import basecomponent.ViewHolderComponent
import braze.CmsBrazeRepo
import clicklistener.ComponentClickListener
import cmsutils.DeepLinkNavigator
import cmsutils.ImageLoader
import cmsutils.ViewAllLinkResolver
import com.jalladex.cms.feature.dealscomponentv2.adapter.DealsComponentAdapterV2
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.components.databinding.AbstractCarouselBinding as PageComponentRecyclerViewItemBinding
import dealsdi.DealsComponentModule
import dealsviewmodel.DealsDraviTra
import javax.inject.Inject
import resourceutils.StringResources
import screentypes.ScreenTypes
import viewutils.DisplayMetricsUtils
import viewutils.ViewVisibility

class DealsComponentViewHolderV2(parent: ViewGroup, screenType: String, fragmentTag: String?) :
    BaseComponentViewHolder<DealsDraviTra>(
        R.layout.page_component_recycler_view_item, parent, screenType, fragmentTag
    ),
    LifecycleOwner,
    ComponentClickListener<PageChildComponent> {


    /**
     * This is lateinit and assigned in initViews, so any bind or observer callback that runs
     * before that throws.
     */
    private lateinit var binding: PageComponentRecyclerViewItemBinding

    @Inject
    lateinit var cmsBrazeRepo: CmsBrazeRepo

    private var cachedTitle: String? = ""

    /**
     * loadComponent calls this straight after setComponentInfo.
     */
    private fun reloadData() = viewModel.refresh()

    private fun hideTitleView() {
        ViewVisibility.hide(binding.cmsTitleTextView)
    }

    private fun hideViewAll() = binding.viewAll.setVisibility(View.GONE)

    private fun observeChildComponents() {
        // The holder is the lifecycle owner here, so delivery follows the holder's own lifecycle
        // rather than a fragment's.
        viewModel.getChildComponents().observe(this, FunctionObserver(ChildListObserver()))
    }

    private fun observeVisibility() {
        viewModel.getHideComponentEvent().observe(this, FunctionObserver(VisibilityObserver()))
    }

    private fun showTitle() {
        ViewVisibility.show(binding.cmsTitleTextView)
        cachedTitle = viewModel.getTitle()
        binding.cmsTitleTextView.text = viewModel.getTitle()
    }

    // The view-all link is only offered while the segmentation experiment is enabled.
    private fun bindViewAll(label: String?, destinationUrl: String?) {

        // Both values must be non-empty and the experiment must be on; for example, a label with a
        // null URL still hides the link.
        if (label.isNullOrEmpty() || destinationUrl.isNullOrEmpty() || !FeatureToggleHelperImp
                .getExperimentValue("home.segmentation.experiment")
        ) {
            hideViewAll()
            return
        }

        binding.viewAll.text = label
        binding.viewAll.setVisibility(View.VISIBLE)
        binding.viewAll.setOnClickListener {
            // The id is read when the click happens, so it comes from whatever pageComponent the
            // view model holds then, which a later bindComponent may have replaced.
            val analyticComponentId = viewModel.pageComponent?.componentTemplate?.uid
            trackViewAllClick(
                analyticComponentId, viewModel.getTitle()
            )
            DeepLinkNavigator.navigate(destinationUrl)
        }
    }

    /**
     * A null list is ignored, which leaves the previous items in place; every non-null emission
     * decides the title's visibility again.
     */
    private inner class ChildListObserver : Function1<List<PageChildComponent>?, Unit> {
        override fun invoke(children: List<PageChildComponent>?) = applyChildren(children)

        fun applyChildren(children: List<PageChildComponent>?) {
            if (children == null) return
            if (viewModel.getTitle().isNullOrEmpty()) hideTitleView() else showTitle()
            (binding.cmsRecyclerView.getAdapter() as DealsComponentAdapterV2).setItems(children)
            // Impressions are tracked on every non-null emission, including one that repeats the
            // same list.
            trackImpressions(
                binding.cmsRecyclerView, viewModel.getComponentId(), viewModel.getTitle(), "deals",
                true, children
            )
        }
    }

    // When the event fires with true, the whole component is hidden.
    private inner class VisibilityObserver : Function1<Boolean, Unit> {
        override fun invoke(visible: Boolean) = applyVisibility(visible)

        fun applyVisibility(visible: Boolean) {
            // Loading null clears the icon that bind set. The false branch only shows the recycler
            // again, so the title, icon and view-all stay hidden until the next bind or child
            // emission.
            if (visible) {
                hideTitleView()
                ImageLoader.load(binding.cmsIcon, null)
                hideViewAll()
                ViewVisibility.hide(binding.cmsRecyclerView)
            } else {
                ViewVisibility.show(binding.cmsRecyclerView)
            }
        }
    }

    fun bind(
        id: String,
        pageComponent: PageComponent,
        isLoadMore: Boolean
    ) {

        // The recycler is shown first so that a hide event from an earlier binding does not carry
        // over.
        ViewVisibility.show(binding.cmsRecyclerView)
        // The view-all link reads the incoming pageComponent directly, before bindComponent stores
        // it in the view model.
        bindViewAll(pageComponent.getViewAll(), ViewAllLinkResolver.getViewAllUrl(pageComponent))

        ImageLoader.load(binding.cmsIcon, pageComponent.iconUrl)

        bindComponent(id, pageComponent.header, pageComponent, isLoadMore)

    }

    override fun requestNextPage() {
        viewModel.loadNextPage()
    }

    override fun bindComponent(
        id: String,
        title: String?,
        component: PageComponent?,
        isLoadMore: Boolean
    ) {
        viewModel.pageComponent = component
        // A component that already holds children, for example three, goes straight to
        // setChildComponents. Null or empty children lead to loadComponent instead.
        if (component?.getPageChildComponents()
                .isNullOrEmpty()
        ) loadComponent(id, title, isLoadMore) else {
            viewModel.setComponentInfo(id, title)
            // This branch is only reached with a non-empty list, so the emptyList fallback only
            // satisfies nullability.
            viewModel.setChildComponents(component?.getPageChildComponents() ?: emptyList())
        }
    }

    override fun loadComponent(
        id: String,
        title: String?,
        isLoadingMore: Boolean
    ) {
        viewModel.setComponentInfo(id, title)
        reloadData()
        // The next page is requested only after the refresh, and only when loading more.
        if (isLoadingMore) requestNextPage()
    }

    override fun inject(
        viewHolderComponent: ViewHolderComponent
    ) {
        // This fills cmsBrazeRepo through field injection, and onItemClick needs that field set.
        viewHolderComponent.createSubcomponent(DealsComponentModule()).inject(this)
    }

    override fun onItemClick(v: View, pageChildComponent: PageChildComponent?, relativePosition: Int) {
        // A null child does nothing: there is no tracking and no navigation.
        pageChildComponent?.let {
            trackClick(
                viewModel.getComponentId(),
                viewModel.getTitle(),
                true,
                relativePosition, listOf(pageChildComponent)
            )
            cmsBrazeRepo.logComponentClick(
                binding.root.context,
                pageChildComponent.id,
                if (viewModel.getScreenType() == ScreenTypes.getMainScreenType()) pageChildComponent.title else ""
            )
            val ctaUrlMobile = pageChildComponent.ctaUrlMobile
            // Without a mobile CTA URL, the path is built from the child id; for example, id 42
            // gives "/c/42".
            if (ctaUrlMobile.isNullOrEmpty()) DeepLinkNavigator.navigate(
                "/c/" + pageChildComponent.id
            ) else DeepLinkNavigator.navigate(ctaUrlMobile)
        }
    }

    /**
     * The observers in observeChildComponents and observeVisibility are tied to this lifecycle.
     */
    override val lifecycle: Lifecycle
        get() = super.getViewHolderLifecycle()

    override fun unbind() {
        super.unbind()
        // This drops every observer this owner registered on both sources, so a later observeData
        // does not leave two on each.
        viewModel.getChildComponents().removeObservers(this)
        viewModel.getHideComponentEvent().removeObservers(this)
    }

    override fun observeData() {
        observeChildComponents()
        observeVisibility()
        // The observers are attached before the load starts.
        viewModel.loadComponentData()
    }

    override fun initViews(view: View) {
        // If DataBindingUtil returns null, binding stays unassigned and the next access throws.
        val itemBinding: PageComponentRecyclerViewItemBinding? = DataBindingUtil.bind(itemView.rootView)
        if (itemBinding != null) binding = itemBinding
        binding.cmsRecyclerView.contentDescription =
            StringResources.getString(view.context, R.string.online_deals_recycler_content_description)
        binding.cmsTitleTextView.contentDescription =
            StringResources.getString(view.context, R.string.online_deals_title_content_description)
        // With no item animator, setItems updates appear without animation.
        binding.cmsRecyclerView.setItemAnimator(null)
        binding.cmsRecyclerView.setLayoutManager(
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        )
        binding.cmsRecyclerView.setAdapter(
            DealsComponentAdapterV2(
                this
            )
        )
        // The 110 dp minimum is converted to pixels; for example, at density 2.0 it becomes 220
        // px.
        binding.cmsRecyclerView.setMinimumHeight(
            DisplayMetricsUtils.dpToPx(
                binding.root.context,
                110
            ).toInt()
        )
    }
}
