/*
 * Renders one horizontal carousel of page child components for a ComponentsViewModel, with an
 * optional title, icon and "see all" link. Data enters through bindPageComponent and bindItem:
 * children already carried by the page component are published to the view model directly,
 * otherwise the holder sets the ids, reloads from the database and, when visible, requests a load.
 * Two LiveData observers drive the views: loadingState hides everything while loading, and
 * componentsLiveData fills the DealsComponentAdapterV2, shows list and title and starts impression
 * tracking. initView must run before any observer or bind call touches the lateinit binding, and
 * onAttach re-registers both observers.
 */
package cms.pagecomponent

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.analytics6.CategoryTracker
import app.components.databinding.AbstractCarouselBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.cms.feature.dealscomponentv2.adapter.DealsComponentAdapterV2
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import components.viewmodel.ComponentsViewModel
import destinations.DeepLinkNavigator
import injection.PageComponentViewHolderFactory
import javax.inject.Inject
import app.locale.LocaleHelper

class PageComponentViewHolder(parent: ViewGroup, screenType: String, listId: String?) :
    PromotionViewHolder<ComponentsViewModel>(
        R.layout.page_component_recycler_view_item,
        parent,
        screenType, listId
    ),
    LifecycleOwner,
    ItemClickListener<PageChildComponent> {

    /**
     * Assigned in initView only when DataBindingUtil finds a binding on the root view; if it finds
     * none, any later access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractCarouselBinding

    @Inject
    lateinit var cmsBrazeRepo: CategoryTracker

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private var title: String? = ""

    private fun reloadComponents() {
        viewModel.fetchFromDb()
    }

    private fun hideTitle() {
        binding.cmsTitleTextView.hide()
    }

    private fun hideDescription() {
        binding.cmsSeeAllTextView.visibility = View.GONE
    }

    private fun observeDeals() {
        viewModel.componentsLiveData.observe(
            this,
            Observer { components ->
                components ?: return@Observer
                // Title visibility follows secondaryUid: null or "" hides it, any other value is
                // shown as the title text.
                if (viewModel.secondaryUid.isNullOrEmpty()) {
                    hideTitle()
                } else {
                    showTitle()
                }
                (binding.cmsRecyclerView.adapter as DealsComponentAdapterV2).setItems(components)
                binding.cmsRecyclerView.show()
                // Tracking receives the same list just handed to the adapter, so it covers the
                // items now displayed.
                trackOnLayoutAndScroll(
                    binding.cmsRecyclerView, viewModel.uid, viewModel.secondaryUid, "deals", true, components
                )
            }
        )
    }

    private fun observeVisibility() {
        viewModel.loadingState.observe(
            this,
            Observer { isLoading ->
                if (isLoading) {
                    hideTitle()
                    // Binding null clears the icon; it comes back only through bindPageComponent.
                    binding.cmsIcon.bindImage(null)
                    // The "see all" link is not restored by either observer, only by
                    // bindViewAllLink.
                    hideDescription()
                    binding.cmsRecyclerView.hide()
                }
            }
        )
    }

    private fun showTitle() {
        binding.cmsTitleTextView.show()
        title = viewModel.secondaryUid
        binding.cmsTitleTextView.text = viewModel.secondaryUid
    }

    private fun bindViewAllLink(title: String?, deeplink: String?) {
        // The link shows only when label and deeplink are both non-empty and the experiment flag
        // is on; any one failing hides it.
        if (title.isNullOrEmpty() || deeplink.isNullOrEmpty()
            || !FeatureToggleHelperImp.getExperimentValue("home.segmentation.experiment")
        ) {
            hideDescription()
        } else {
            binding.cmsSeeAllTextView.text = title
            binding.cmsSeeAllTextView.visibility = View.VISIBLE
            binding.cmsSeeAllTextView.setOnClickListener {
                onViewAllClick(deeplink, it)
            }
        }
    }

    private fun onViewAllClick(deeplink: String, view: View) {
        // Null when no page component, or no template, has been bound, so the click is logged with
        // a null id.
        val id = viewModel.pageComponent?.componentTemplate?.uid
        val logId = viewModel.secondaryUid
        logSeeAllClick(id, logId)
        DeepLinkNavigator.navigate(deeplink)
    }

    override fun initView(view: View) {
        DataBindingUtil.getBinding<AbstractCarouselBinding>(itemView.rootView)?.let {
            binding = it
        }

        binding.cmsRecyclerView.contentDescription =
            getContextString(view.context, R.string.online_deals_recycler_content_description)
        binding.cmsTitleTextView.contentDescription =
            getContextString(view.context, R.string.online_deals_title_content_description)

        with(binding.cmsRecyclerView) {
            // With no item animator, setItems replacing the list does not play change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = DealsComponentAdapterV2(this@PageComponentViewHolder)
            // Keeps the list at least 110 dp tall, for example 330 px on a screen of density 3.
            minimumHeight = UiHelpers.dpToPxFloat(binding.root.context, 110).toInt()
        }
    }

    override fun onInitialized() {
        observeDeals()
        observeVisibility()
        viewModel.observeComponents()
    }

    override fun bindItem(id: String, secondaryUid: String?, pageComponent: PageComponent?, isVisible: Boolean) {
        viewModel.pageComponent = pageComponent
        val components = pageComponent?.pageChildComponents
        // Null or empty children take the fetch path; for example three children are published as
        // they are, with no database reload or network request.
        when (components.isNullOrEmpty()) {
            true -> {
                bind2(id, secondaryUid, isVisible)
            }
            false -> {
                viewModel.setUid(id, secondaryUid)
                viewModel.publishComponents(pageComponent?.pageChildComponents ?: emptyList())
            }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, isVisible: Boolean) {
        viewModel.setUid(id, secondaryUid)
        // The database reload always runs, while the network request runs only for a visible item.
        reloadComponents()
        if (isVisible) requestData()
    }

    protected open fun requestData() {
        viewModel.loadComponents()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(PageComponentViewHolderFactory())
            .inject(this)
    }

    fun bindPageComponent(id: String, pageComponent: PageComponent, isVisible: Boolean) {
        // viewAll supplies the link label, and the header is passed on as secondaryUid, which
        // becomes the title text.
        bindViewAllLink(pageComponent.viewAll, ComponentLinkHelper.resolveViewAllLink(pageComponent))
        binding.cmsIcon.bindImage(pageComponent.iconUrl)
        bindItem(id, pageComponent.header, pageComponent, isVisible)
    }

    override fun onAttach() {
        super.onAttach()
        // Replaces every observer this holder registered on both LiveData, so each is
        // registered once.
        viewModel.componentsLiveData.removeObservers(this)
        viewModel.loadingState.removeObservers(this)
        observeDeals()
        observeVisibility()
    }

    override fun onItemClick(v: View, item: PageChildComponent?, additionalId: Int) {
        // Clicks with no item are ignored, so nothing is logged or opened.
        item ?: return

        logClickEvent(
            viewModel.uid,
            viewModel.secondaryUid,
            true,
            additionalId,
            listOf(item),
        )
        // The title is sent only when the current language matches the default one; in any other
        // language an empty string is sent.
        cmsBrazeRepo.trackCategory(
            this@PageComponentViewHolder.binding.root.context,
            item.id,
            if (viewModel.currentLanguage == LocaleHelper.getDefaultLanguageCode()) item.title else ""
        )
        // A null ctaUrlMobile becomes "", so null and empty URLs both take the fallback; for item
        // id "123" that opens "/c/123".
        val clickUrl = item.ctaUrlMobile ?: ""
        if (clickUrl.isNotEmpty()) {
            DeepLinkNavigator.navigate(clickUrl)
        } else {
            // Without a CTA URL, open the category page for this item
            DeepLinkNavigator.navigate("/c/" + item.id)
        }
    }
}
