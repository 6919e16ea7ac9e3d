/*
 * Shows a horizontal carousel of brand tiles for one CMS page component. bindItem publishes the
 * children the component already carries; when it has none, it sets the ids, asks the view model
 * to read from the database and may request more. observeBrands draws each non-null children list:
 * title, view-all link, icon and adapter, and logs an impression. observeHiddenState clears and
 * hides the section when loadingState emits true. Tile taps and view-all taps log analytics, then
 * navigate by deep link.
 */
package app.cms.brand

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.cms.components.ComponentsInteractor
import app.components.databinding.AbstractCarouselBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import cms.components.di.ComponentsModule
import com.jalladex.cms.feature.brandcomponent.view.BrandComponentAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import destinations.DeepLinkNavigator

/**
 * Serves as its own tile click listener and passes itself to BrandComponentAdapter in initView.
 */
class BrandComponentViewHolder(
    parent: ViewGroup,
    screenType: String, listId: String?
) : PromotionViewHolder<ComponentsInteractor>(
    view = R.layout.page_component_recycler_view_item,
    parent = parent,
    screenType = screenType, listId = listId
), ItemClickListener<PageChildComponent> {

    /**
     * Set in initView from a binding already attached to the root view. The observers and click
     * paths read it, so reading it before that throws.
     */
    private lateinit var binding: AbstractCarouselBinding

    override fun injectComponent(component: ViewHolderComponent) {
        component.plus(ComponentsModule()).onComponentsResult(this)
    }

    /**
     * Starts the view model's component observation as soon as the holder is built, before
     * onInitialized adds this holder's observers.
     */
    init {
        viewModel.observeComponents()
    }

    override fun onInitialized() {
        observeBrands()
        observeHiddenState()
    }

    private fun showLoading() {
        viewModel.fetchFromDb()
    }

    private fun observeBrands() {
        viewModel.componentsLiveData.observe(this) { children ->
            if (children == null) return@observe
            // The list may have been hidden by observeHiddenState, so each non-null emission shows
            // it again.
            binding.cmsRecyclerView.show()
            binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)
            binding.cmsSeeAllTextView.bindViewAllLink(
                viewModel.pageComponent?.viewAll,
                ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                ::onViewAllClicked
            )
            binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)

            (binding.cmsRecyclerView.adapter as BrandComponentAdapter).submitChildren(children)
            // Logs one impression per emission, so publishing the same children again logs again.
            logImpressionEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                false,
                children,
                channelId = "brand_component"

            )
        }
    }

    /**
     * A false value changes nothing, so the section stays hidden until the next children emission
     * shows it.
     */
    private fun observeHiddenState() {
        viewModel.loadingState.observe(this) { hidden ->
            if (hidden) {
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
                binding.cmsRecyclerView.hide()
            }
        }
    }

    /**
     * The analytics id is the component template uid, which is not viewModel.uid.
     */
    private fun onViewAllClicked(url: String) {
        val analyticsId = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(analyticsId, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(url)
    }

    override fun initView(itemView: View) {
        // This reuses the binding found on the root view instead of inflating one. If none exists,
        // initView returns early and binding stays uninitialised.
        val rootBinding =
            DataBindingUtil.getBinding<AbstractCarouselBinding>(this.itemView.rootView) ?: return
        binding = rootBinding
        rootBinding.cmsRecyclerView.contentDescription =
            itemView.context.getContextString(R.string.brands_recycler_content_description)
        binding.cmsTitleTextView.contentDescription =
            itemView.context.getContextString(R.string.brands_title_content_description)
        binding.cmsRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.cmsRecyclerView.adapter = BrandComponentAdapter(this)
        // Sets a 50 dp floor on the list height, converted to pixels and truncated to Int.
        binding.cmsRecyclerView.minimumHeight = UiHelpers.dpToPxFloat(
            binding.root.context,
            50
        ).toInt()
    }

    protected fun requestMore() {
        viewModel.loadComponents()
    }

    override fun bindItem(
        uid: String,
        secondaryUid: String?,
        item: PageComponent?,
        requestMore: Boolean
    ) {
        viewModel.pageComponent = item
        // isNullOrEmpty is also true for a null item, so a null page component takes the load
        // path.
        if (item?.pageChildComponents.isNullOrEmpty())
            bind2(uid, secondaryUid, requestMore)
        else {
            viewModel.setUid(uid, secondaryUid)
            item?.pageChildComponents?.let {
                viewModel.publishComponents(it)
            }
        }
    }

    /**
     * The ids are set before the database fetch starts. loadComponents runs only when requestMore
     * is true.
     */
    override fun bind2(uid: String, secondaryUid: String?, requestMore: Boolean) {
        viewModel.setUid(uid, secondaryUid)
        showLoading()
        if (requestMore){
            requestMore()
        }
    }

    /**
     * A null item is ignored. A tile without ctaUrlMobile is still logged as a click at its
     * adapter position but does not navigate.
     */
    override fun onItemClick(v: View, item: PageChildComponent?, position: Int) {
        item?.let {
            logClickEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                false,
                position,
                listOf(it),
                channelId = "brand_component"

            )
            it.ctaUrlMobile?.let { url ->
                DeepLinkNavigator.navigate(url)
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // From attach onward loadingState no longer reaches this holder, so a later true value
        // will not clear or hide the section.
        viewModel.loadingState.removeObservers(this)

    }
}
