/*
 * Shows a brand logo promotion card inside a list. bindItem either publishes the child components
 * already carried by the given PageComponent to the view model, or hands the ids to bind2, which
 * reads from the database and may load again. onInitialized starts the observers: each non-empty
 * component list fills the header and the card from the first component, an empty list hides the
 * card, and a true loading state clears and hides it. Both observers write through the binding
 * field, so initView must have set it before any emission arrives.
 */
package brandlogo

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.components.databinding.ContentBarrierBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.ui.binding.UiHelpers
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.components.R as ComponentsR
import com.cysanex.base.R as BaseR
import com.cysanex.base.utils.ImageLoader
import criteo.CriteoComponentsViewModel
import destinations.DeepLinkNavigator
import app.components2.ComponentDecorator
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent

class BrandLogoViewHolder(parent: ViewGroup, screenType: String, listId: String?)
    : PromotionViewHolder<CriteoComponentsViewModel>(
    ComponentsR.layout.page_component_brand_logo,
    parent,
    screenType,
    listId
), ItemClickListener<PageChildComponent> {

    private lateinit var binding: ContentBarrierBinding

    override fun initView(view: View) {
        // The field is assigned only when bind returns a binding; both observers below read it and
        // rely on this having succeeded.
        val binding = DataBindingUtil.bind<ContentBarrierBinding>(itemView.rootView)
        if (binding != null) {
            this.binding = binding
        }
    }

    protected fun refreshData() {
        viewModel.loadComponents()
    }

    private fun showProgress() {
        viewModel.fetchFromDb()
    }

    override fun bindItem(id: String, parentUid: String?, item: PageComponent?, allowRefresh: Boolean) {
        viewModel.pageComponent = item
        // A null item or a null or empty child list falls back to bind2 and a load by uid;
        // otherwise the children on the item are published directly, with no database read and no
        // refresh.
        if(item?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, parentUid, allowRefresh)
        } else {
            viewModel.setUid(id, parentUid)
            item?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    override fun bind2(id: String, parentUid: String?, allowRefresh: Boolean) {
        viewModel.setUid(id, parentUid)
        // The database read always runs first and the network load only follows it; for example,
        // bind2("a", null, false) shows only what is stored.
        showProgress()
        if (allowRefresh) {
            refreshData()
        }
    }

    override fun onItemClick(v: View, item: PageChildComponent?, position: Int) {
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent
            .plus(ComponentDecorator())
            .inject(this)
    }

    override fun onInitialized() {
        viewModel.observeComponents()
        observeChildComponents()
        observeVisibility()
    }

    private fun observeChildComponents() {
        // Null emissions are ignored entirely; an empty list hides the card and clears the header,
        // while a non-empty list uses only its first element for the card body.
        viewModel.componentsLiveData.observe(this, { components ->
            components?.let {
                if (components.isNotEmpty()) {
                    binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)
                    binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
                    binding.cmsSeeAllTextView.bindViewAllLink(
                        viewModel.pageComponent?.viewAll,
                        ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                        ::onViewAllClicked
                    )
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.subtitleText.text = components.firstOrNull()?.title
                    // The colour resource is passed to parseColorOrDefault as the fallback for the
                    // first component's background colour.
                    binding.contentLayout.setBackgroundColor(
                        UiHelpers.parseColorOrDefault(
                            components.firstOrNull()?.backgroundColor,
                            LandeRiaR.color.color_F4F4F4
                        )
                    )
                    binding.titleText.text = components.firstOrNull()?.subtitle
                    // The corner radius comes from a dimension resource, and the map passes the
                    // component id and image url along with the load.
                    ImageLoader.loadImageRoundedCorner(
                        binding.root.context,
                        components.firstOrNull()?.media,
                        binding.imageOne,
                        binding.root.resources.getDimensionPixelSize(BaseR.dimen.radius8),
                        mapOf(
                            "component_id" to components.firstOrNull()?.id,
                            "image_url" to components.firstOrNull()?.media,
                        )
                    )
                } else {
                    binding.contentLayout.visibility = View.GONE
                    binding.cmsTitleTextView.bindTitle(null)
                    binding.cmsIcon.bindImage(null)
                    binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                }
            }
        })
    }

    // Clears the header and hides the content when the loading state is emitted as true
    private fun observeVisibility() {
        viewModel.loadingState.observe(this, { showLoading ->
            if (showLoading == true) {
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsIcon.bindImage(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.contentLayout.visibility = View.GONE
            }
        })
    }

    private fun onViewAllClicked(deepLink: String) {
        // Both the template uid and the secondary uid may be null when no page component was
        // bound; the click is logged before navigating.
        val uid = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(deepLink)
    }
}
