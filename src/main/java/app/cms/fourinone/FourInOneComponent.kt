/*
 * Binds a CMS page component into a header and a two-column grid of child tiles inside a promotion
 * view holder. bindItem publishes the child components already on the passed PageComponent. When
 * there are none, it goes through bind2 instead, which sets the ids, reads from the database and
 * reloads only on a forced refresh. The view model's loadingState and componentsLiveData, observed
 * from onInitialized, drive the views: a loading signal blanks the header and hides the grid. Each
 * non-null list rebinds the header, shows the grid, submits the list and logs an impression. Tile
 * and view-all clicks are logged before navigating through DeepLinkNavigator.
 */
package app.cms.fourinone

import com.jalladex.cms.feature.sixinone.adapter.SixInOneComponentAdapter as FourInOneComponentAdapter
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.components.databinding.CarouselBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.utils.GridTopOffsetDecoration
import destinations.DeepLinkNavigator
import modules.FourInOneModule
import viewmodel.FourInOneViewModel

/**
 * Implements ItemClickListener so that it can hand itself to the grid adapter as the tile click
 * handler.
 */
class FourInOneComponent(parent: ViewGroup, screenType: String, secondaryUid: String?) : PromotionViewHolder<FourInOneViewModel>(R.layout.banner_page_component_recycler_view_item, parent, screenType, secondaryUid), ItemClickListener<PageChildComponent> {

    /**
     * Assigned in initView, and any access before that throws because the property is lateinit.
     */
    lateinit var binding: CarouselBinding

    init {
        viewModel.observeComponents()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(FourInOneModule()).inject(this)
    }

    /**
     * Both observers use this holder as lifecycle owner, so after a loading signal the grid stays
     * hidden until componentsLiveData emits a non-null list.
     */
    override fun onInitialized() {
        observeChildComponents()
        viewModel.loadingState.observe(this) { isLoading ->
            // Clear the header and hide the list while loading
            if (isLoading!!) {
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
                binding.cmsRecyclerView.hide()
            }
        }
    }

    /**
     * Despite its name, this only asks the view model to read components from the database and
     * changes no view itself.
     */
    private fun showLoading() {
        viewModel.fetchFromDb()
    }

    private fun bindHeader() {
        binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)
        binding.cmsSeeAllTextView.bindViewAllLink(viewModel.pageComponent?.viewAll, ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent), ::onViewAllClicked)
        binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
        UiHelpers.setupBanner(
            binding.root,
            viewModel.pageComponent?.backgroundColor,
            viewModel.pageComponent?.backgroundImage,
            viewModel.pageComponent?.renderBackgroundColor ?: false, mapOf("component_id" to viewModel.uid, "image_url" to viewModel.pageComponent?.backgroundImage
            )
        )
    }

    override fun initView(view: View) {
        binding = DataBindingUtil.bind(itemView.rootView)!!
        // The grid uses two columns and no item animations, and the adapter gets this component as
        // its click listener.
        binding.cmsRecyclerView.run {
            addItemDecoration(GridTopOffsetDecoration(context.resources.getDimensionPixelSize(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin8)))
            layoutManager = GridLayoutManager(context, 2)
            contentDescription = context.getContextString( R.string.four_in_one_recycler_content_description)
            itemAnimator = null
            adapter = FourInOneComponentAdapter(this@FourInOneComponent)
        }
        binding.cmsTitleTextView.contentDescription = binding.cmsTitleTextView.context.getContextString( R.string.four_in_one_component_title_content_description)
    }

    protected fun reloadPage() {
        viewModel.loadComponents()
    }

    private fun onViewAllClicked(clickAction: String) {
        val loadedComponent = viewModel.pageComponent
        val template = loadedComponent?.componentTemplate
        logSeeAllClick(template?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(clickAction)
    }

    private fun observeChildComponents() {
        // Every non-null emission rebinds the header from the current pageComponent, which
        // bindItem sets before publishing. An impression is logged on each emission because
        // trackOnce is false, and null emissions leave the views unchanged.
        viewModel.componentsLiveData.observe(
            this,
            Observer { pageComponents ->
                if (pageComponents != null) {
                    bindHeader()
                    binding.cmsRecyclerView.apply {
                        show()
                        (binding.cmsRecyclerView.adapter as FourInOneComponentAdapter).submitList(pageComponents)
                        logImpressionEvent(viewModel.uid, viewModel.secondaryUid, false, pageComponents, trackOnce = false)
                    }
                }
            }
        )
    }

    /**
     * Null components are ignored. Otherwise the click is logged with its position, and navigation
     * happens only when a link resolves.
     */
    override fun onItemClick(v: View, component: PageChildComponent?, childPosition: Int) {
        if(component != null) {
            logClickEvent(viewModel.uid, viewModel.secondaryUid, false, childPosition, listOf(component))
            ComponentLinkHelper.resolveComponentLink(component)?.let {
                DeepLinkNavigator.navigate(it)
            }
        }
    }

    override fun bindItem(id: String, secondaryUid: String?, data: PageComponent?, forceRefresh: Boolean) {
        viewModel.pageComponent = data
        // For example, null or empty children take the bind2 path, while a non-empty list is
        // published directly with no database read.
        if ((data?.pageChildComponents == null) || (data.pageChildComponents.isNullOrEmpty())) {
            bind2(id, secondaryUid, forceRefresh)
        } else {
            viewModel.setUid(id, secondaryUid)
            data?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, forceRefresh: Boolean) {
        viewModel.setUid(id, secondaryUid)
        showLoading()
        // The database read always runs, and loadComponents runs in addition only when
        // forceRefresh is true.
        if (forceRefresh) {
            reloadPage()
        }
    }
}
