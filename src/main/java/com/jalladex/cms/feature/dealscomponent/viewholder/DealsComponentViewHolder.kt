/*
 * Shows a horizontally scrolling row of deal items for a page component, with a title, an icon and
 * an optional view-all link. bindComponent binds the link and icon, then populate either hands the
 * component's children to DealsViewModel or, when there are none, sets ids and asks the view model
 * to load them. Results return through the deals and hideState LiveData, which setup observes with
 * this holder as owner and onRecycled stops observing. initViews must run before any bind call,
 * since it sets the lateinit binding and the DealsComponentAdapter that onDealsChanged casts to.
 * Clicks on items are tracked, logged through CmsBrazeRepo and followed by deep-link navigation.
 */
package com.jalladex.cms.feature.dealscomponent.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.ComponentLinks
import destinations.DeepLinkNavigator
import common.ViewBindings
import locale.LanguageCodes
import com.jalladex.cms.feature.dealscomponent.adapter.DealsComponentAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import bindings.DealsComponentBinding
import componentbase.BaseComponentViewHolder
import componentbase.ViewHolderComponent
import javax.inject.Inject
import listeners.ItemClickListener
import di.ComponentModule
import viewmodels.DealsViewModel
import braze.CmsBrazeRepo
import resources.StringResources
import extensions.DimensHelper
import extensions.ViewVisibility

class DealsComponentViewHolder(parent: ViewGroup, screenType: String, pageId: String?) :
    BaseComponentViewHolder<DealsViewModel>(R.layout.page_component_recycler_view_item, parent, screenType, pageId), LifecycleObserver, ItemClickListener<PageChildComponent>, DealsComponentAdapter.Listener {
    /**
     * Assigned in initViews; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DealsComponentBinding
    @Inject
    lateinit var cmsBrazeRepo: CmsBrazeRepo
    private var title = ""
    fun bindComponent(id: String, pageComponent: PageComponent, firstComponent: Boolean) {
        bindViewAll(pageComponent.viewAll, ComponentLinks.resolveViewAllUrl(pageComponent))
        ViewBindings.setImageUrl(binding.cmsIcon, pageComponent.iconUrl)
        populate(id, pageComponent.header, pageComponent, firstComponent)
    }
    private fun reload() {
        viewModel.load()
    }
    private fun hideViewAllLink() {
        binding.viewAllLink.visibility = View.GONE
    }
    private fun observeDeals() {
        viewModel.deals.observe(this, {
            onDealsChanged(
                it
            )
        })
    }
    /**
     * A null list does nothing and the expression yields null.
     */
    private fun onDealsChanged(list: List<PageChildComponent>?) = list?.let {
        bindTitle()
        (binding.cmsRecyclerView.adapter as DealsComponentAdapter).setItems(it)
        bindRecycler(binding.cmsRecyclerView, viewModel.pageId, viewModel.title, "deals", true, it)
    }
    private fun observeHideState() {
        viewModel.hideState.observe(this, { hidden: Boolean ->
            onHideStateChanged(hidden)
        })
    }
    /**
     * A false value leaves every view as it is; nothing here shows the recycler again.
     */
    private fun onHideStateChanged(hidden: Boolean) = if (hidden) {
        ViewBindings.setText(binding.cmsTitleTextView, null)
        ViewBindings.setImageUrl(binding.cmsIcon, null)
        hideViewAllLink()
        ViewVisibility.hide(binding.cmsRecyclerView)
    } else Unit
    private fun bindTitle() {
        // A null title is stored as an empty string, while setText still gets the raw, possibly
        // null value.
        title = viewModel.title ?: ""
        ViewBindings.setText(binding.cmsTitleTextView, viewModel.title)
    }
    private fun bindViewAll(name: String?, path: String?) {
        // Any one condition hides the link; for example name "Deals" with an empty path stays
        // hidden even with the experiment on.
        if (name.isNullOrEmpty() || path.isNullOrEmpty() || !FeatureToggleHelperImp.getExperimentValue("home.segmentation.experiment")) {
            hideViewAllLink()
        } else {
            binding.viewAllLink.text = name
            binding.viewAllLink.visibility = View.VISIBLE
            binding.viewAllLink.setOnClickListener {
                // The component id is read at click time, so it reflects the component most
                // recently set through populate.
                val componentId = viewModel.component?.componentTemplate?.uid
                trackViewAll(componentId, viewModel.title)
                DeepLinkNavigator.navigate(path)
            }
        }
    }
    override fun refreshContent() {
        viewModel.refresh()
    }
    override fun scrollToStart() {
        val adapter = binding.cmsRecyclerView.adapter
        // Also true when there is no adapter, since null differs from 0; the scroll then still
        // runs if a layout manager is set.
        if (adapter?.itemCount != 0) {
            binding.cmsRecyclerView.layoutManager?.scrollToPosition(
                0
            )
        }
    }
    override fun populate(id: String, component: String?, pageComponent: PageComponent?, firstComponent: Boolean) {
        // The component is set before the branch, so both the empty and the filled path see it.
        viewModel.setComponent(pageComponent)
        val pageChildComponents = pageComponent?.pageChildComponents
        // Null or empty children make the view model fetch by id; otherwise the given children are
        // used and no load is made.
        if (pageChildComponents.isNullOrEmpty()) {
            bindEmpty(id, component, firstComponent)
        } else {
            viewModel.setComponentIds(id, component)
            viewModel.setChildComponents(pageChildComponents)
        }
    }
    override fun getLifecycle(): Lifecycle {
        // Observers registered with this holder as owner follow the host screen's lifecycle, not
        // the item's window attachment.
        return hostLifecycle
    }
    override fun bindEmpty(id: String, component: String?, firstComponent: Boolean) {
        viewModel.setComponentIds(id, component)
        // load fetches data for the ids just set; when this is the page's first component,
        // refreshContent is also called.
        reload()
        if (firstComponent) {
            refreshContent()
        }
        if (firstComponent) {
            refreshContent()
        }
    }
    override fun onItemClick(view: View, `object`: PageChildComponent?, position: Int) {
        if (`object` != null) {
            // A click is tracked as an impression with the clicked flag set, carrying only the
            // clicked item at its position.
            trackImpression(viewModel.pageId, viewModel.title, true, position, listOf(`object`))
            cmsBrazeRepo.logComponentClick(
                binding.root.context,
                `object`.id,
                if (viewModel.locale == LanguageCodes.current()) `object`.title else ""
            )
            with(`object`.ctaUrlMobile) {
                // A non-empty ctaUrlMobile is opened directly; null or empty falls back to "/c/"
                // plus the item id, so id "42" opens "/c/42".
                if (!isNullOrEmpty()) this?.let { DeepLinkNavigator.navigate(it) } else
                    DeepLinkNavigator.navigate("/c/" + `object`.id)
            }
        }
    }
    override fun injectDependencies(viewHolderComponent: ViewHolderComponent) =
        viewHolderComponent.withModule(ComponentModule()).inject(this)
    override fun onRecycled() {
        super.onRecycled()
        with(viewModel) {
            // Observers live as long as the host lifecycle, so without removal a recycled holder
            // would keep reacting to its old component's data.
            deals.removeObservers(this@DealsComponentViewHolder)
            hideState.removeObservers(this@DealsComponentViewHolder)
        }
    }
    override fun setup() {
        observeDeals()
        observeHideState()
        viewModel.initialize()
        // The shuffle flag is read from the "shuffle_deals" toggle on every setup, after
        // initialize.
        viewModel.setShuffle(FeatureToggleHelperImp.isFeatureSupported("shuffle_deals"))
    }
    override fun initViews(view: View) {
        // If bind returns null, binding stays unassigned and the next statement throws.
        DataBindingUtil.bind<DealsComponentBinding>(itemView.rootView)?.let {
            binding = it
        }
        binding.cmsRecyclerView.contentDescription = StringResources.get(
            view.context,
            R.string.online_deals_recycler_content_description
        )
        binding.cmsTitleTextView.contentDescription = StringResources.get(
            view.context,
            R.string.online_deals_title_content_description
        )
        // With no item animator, replacing the list through setItems changes the row without
        // change animations.
        binding.cmsRecyclerView.itemAnimator = null
        binding.cmsRecyclerView.layoutManager =
            LinearLayoutManager(
                binding.root.context,
                RecyclerView.HORIZONTAL,
                false
            )
        binding.cmsRecyclerView.adapter =
            DealsComponentAdapter(this, this)
        // 110 is converted to pixels for the device, so an empty row keeps that height instead of
        // collapsing.
        binding.cmsRecyclerView.minimumHeight =
            DimensHelper.toPx(binding.root.context, 110).toInt()
    }
}
