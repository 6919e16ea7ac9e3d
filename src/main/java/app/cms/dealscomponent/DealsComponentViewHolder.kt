/*
 * Shows a horizontal carousel of deal items for one CMS page component inside a RecyclerView row,
 * driven by a ComponentsViewModel. The parent's bind call sets the view-all link and icon, then
 * bindItem either publishes the component's children straight into the view model or, when there
 * are none, sets the ids and asks the view model to fetch and load them. Observers on
 * componentsLiveData and loadingState are registered in onInitialized and re-registered in
 * onAttach. A non-null list fills the adapter, title and impression tracking; a true loading state
 * clears the header and hides the list. Item and see-all taps log analytics and then navigate by
 * deep link.
 */
package app.cms.dealscomponent

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.analytics6.CategoryTracker
import app.cms.dealscomponent.adapter.DealsComponentAdapter
import app.cms.dealscomponent.di.PageComponentViewHolderFactory
import app.components.databinding.AbstractCarouselBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.locale.LocaleHelper
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import components.viewmodel.ComponentsViewModel
import destinations.DeepLinkNavigator
import javax.inject.Inject

/**
 * The holder is its own LifecycleOwner, so the LiveData observers are tied to lifecycleRegistry;
 * it is also the click and adapter listener handed to DealsComponentAdapter.
 */
class DealsComponentViewHolder(
    parent: ViewGroup,
    screenType: String,
    listId: String?
) :
    PromotionViewHolder<ComponentsViewModel>(
        R.layout.page_component_recycler_view_item,
        parent, screenType, listId
    ), LifecycleOwner,
    ItemClickListener<PageChildComponent>,
    DealsComponentAdapter.Listener {

    /**
     * Set by injectComponent and used only in onItemClick to record the tapped category.
     */
    @Inject
    lateinit var cmsBrazeRepo: CategoryTracker
    /**
     * Holds the last secondaryUid written by bindTitle, or "" when that is null.
     */
    private var sectionTitle = ""

    override fun initView(view: View) {
        /*Setting up databinding for View Holder*/
        val itemBinding = DataBindingUtil.getBinding<AbstractCarouselBinding>(itemView.rootView)
        // binding is only assigned when the root view carries a data binding, and every line below
        // needs it to be set.
        if (itemBinding != null) {
            this.binding = itemBinding
        }
        binding.cmsRecyclerView.contentDescription = getContextString(
            view.context,
            R.string.online_deals_recycler_content_description
        )

        binding.cmsTitleTextView.contentDescription =
            getContextString(view.context, R.string.online_deals_title_content_description)
        // With no item animator, setDeals updates swap items in without change animations.
        binding.cmsRecyclerView.itemAnimator = null
        binding.cmsRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.cmsRecyclerView.adapter = DealsComponentAdapter(this, this)
        // Converts 110 dp to pixels, so a density of 2.0 gives a minimum of 220 px.
        binding.cmsRecyclerView.minimumHeight =
            UiHelpers.dpToPxFloat(binding.root.context, 110).toInt()
    }

    override fun scrollToTop() {
        // A missing adapter gives a null count, which also passes this check; the safe call on
        // layoutManager then guards the scroll.
        if (binding.cmsRecyclerView.adapter?.itemCount != 0) {
            binding.cmsRecyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    override fun onInitialized() {
        observeDeals()
        observeTitleVisibility()
        viewModel.observeComponents()

        // The value passed is whether the "shuffle_deals" toggle is supported.
        viewModel.setLoaded(FeatureToggleHelperImp.isFeatureSupported("shuffle_deals"))
    }

    override fun bindItem(
        id: String,
        secondaryUid: String?,
        pageComponent: PageComponent?,
        landingPage: Boolean
    ) {
        viewModel.pageComponent = pageComponent
        // A null component or one with no children goes through bind2 to load by id; otherwise the
        // children already in the component are published directly.
        if (pageComponent?.pageChildComponents.isNullOrEmpty()) {
            this.bind2(id, secondaryUid, landingPage)
        } else {
            viewModel.setUid(id, secondaryUid)
            viewModel.publishComponents(pageComponent?.pageChildComponents ?: emptyList())
        }
    }

    //region view methods
    private fun hideLoadingState() {
        viewModel.fetchFromDb()
    }

    //endregion


    //region binding methods
    private fun bindTitle() {
        // The title text comes from secondaryUid, which bind fills with pageComponent.header.
        sectionTitle = viewModel.secondaryUid ?: ""
        bindTitle(binding.cmsTitleTextView, viewModel.secondaryUid)
    }

    private fun bindViewAll(viewAll: String?, viewAllLink: String?) {
        // The label and link must both be non-empty and the experiment on; any other case falls
        // through to hideViewAllButton.
        if (!viewAll.isNullOrEmpty() && !viewAllLink.isNullOrEmpty()) {
            if (FeatureToggleHelperImp.getExperimentValue("home.segmentation.experiment")) {
                binding.cmsSeeAllTextView.text = viewAll
                binding.cmsSeeAllTextView.visibility = View.VISIBLE
                binding.cmsSeeAllTextView.setOnClickListener { view ->
                    val component = viewModel.pageComponent
                    logSeeAllClick(
                        component?.componentTemplate?.uid,
                        viewModel.secondaryUid
                    )
                    DeepLinkNavigator.navigate(viewAllLink)
                }
                // Returning here keeps the button visible, because the hide call below is skipped.
                return
            }
        }
        hideViewAllButton()
    }

    private fun hideViewAllButton() {
        binding.cmsSeeAllTextView.visibility = View.GONE
    }

    private lateinit var binding: AbstractCarouselBinding

    /**
     * Loads the response for [viewModel.loadDeals]
     */

    private fun observeDeals() {
        // Null emissions are ignored, while any non-null list, even an empty one, shows the list
        // and resets the title.
        val observer = Observer<List<PageChildComponent>?> { componentList ->
            with(componentList) {
                if (this == null)
                    return@Observer
                bindTitle()
                binding.cmsRecyclerView.show()
                // The cast holds because initView installs a DealsComponentAdapter.
                val dealsComponentAdapter = binding.cmsRecyclerView.adapter as DealsComponentAdapter
                dealsComponentAdapter.setDeals(this)
                trackOnLayoutAndScroll(
                    binding.cmsRecyclerView,
                    viewModel.uid,
                    viewModel.secondaryUid,
                    "deals",
                    true,
                    this
                )
            }
        }
        viewModel.componentsLiveData.observe(this, observer)
    }

    private fun observeTitleVisibility() {
        val observer = Observer<Boolean?> { hasData ->
            if (hasData!!) {
                bindTitle(binding.cmsTitleTextView, null)
                bindImage(binding.cmsIcon, null)
                hideViewAllButton()
                binding.cmsRecyclerView.hide()
            }
        }
        viewModel.loadingState.observe(this, observer)
    }

    protected open fun reloadDeals() {
        // Asks the view model to load components; bind2 calls this only for landing pages.
        viewModel.loadComponents()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(
            PageComponentViewHolderFactory()
        ).inject(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun bind2(id: String, secondaryUid: String?, landingPage: Boolean) {
        // The ids are set before the fetch so that the view model works with the new component.
        viewModel.setUid(id, secondaryUid)
        hideLoadingState()
        if (landingPage) reloadDeals()
        if (landingPage) reloadDeals()
    }

    override fun onAttach() {
        super.onAttach()
        // Replaces every observer this holder registered on both LiveData sources, so each is
        // registered once.
        viewModel.componentsLiveData.removeObservers(this)
        viewModel.loadingState.removeObservers(this)
        observeDeals()
        observeTitleVisibility()
    }

    /**
     * The view-all button and icon are set before bindItem, which may publish data and fire the
     * observers at once.
     */
    fun bind(
        id: String,
        pageComponent: PageComponent,
        landingPage: Boolean
    ) {
        bindViewAll(pageComponent.viewAll, ComponentLinkHelper.resolveViewAllLink(pageComponent))
        bindImage(binding.cmsIcon, pageComponent.iconUrl)
        bindItem(id, pageComponent.header, pageComponent, landingPage)
    }

    override fun onItemClick(v: View, item: PageChildComponent?, position: Int) {
        // A null item is ignored and nothing is logged or navigated.
        item?.let {
            logClickEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                true,
                position,
                listOf(it)
            )
            cmsBrazeRepo.trackCategory(
                binding.root.context, it.id,
                if (viewModel.currentLanguage == LocaleHelper.Language.english) it.title else ""
            )
            // Navigates to ctaUrlMobile when it is non-empty, and otherwise to a path built from
            // the id, so id "123" goes to "/c/123".
            if (!it.ctaUrlMobile.isNullOrEmpty()) {
                it.ctaUrlMobile?.let { ctaUrlMobile ->
                    DeepLinkNavigator.navigate(ctaUrlMobile)
                }
            } else {
                DeepLinkNavigator.navigate("/c/${it.id}")
            }

        }
    }

}
