/*
 * Shows a CMS wishlist carousel: a header with title, "see all" link and icon, then a one-column
 * list of child components, all on a banner background. Children come either straight from the
 * bound page component or from the view model's LiveData, and both paths go through bindComponent.
 * The header, adapter and background all read viewModel.pageComponent. Wishlist updates write the
 * wishlist size into the first child's content and redraw the list. Item and "see all" clicks are
 * logged, then opened as deep links.
 */
package eldano.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.components.ComponentsModule
import app.components.databinding.CarouselBinding
import app.componentlist.ComponentListViewModel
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
import com.cysanex.base.helper.core.WishlistController
import destinations.DeepLinkNavigator

class WishlistComponentViewHolder(parent: ViewGroup, screenType: String, flowType: String?) :
    PromotionViewHolder<ComponentListViewModel>(
        R.layout.banner_page_component_recycler_view_item,
        parent,
        screenType,
        flowType
    ), ItemClickListener<PageChildComponent> {
    private lateinit var binding: CarouselBinding

    init {
        viewModel.observeComponents()
    }

    private fun refreshPage() = viewModel.fetchFromDb()

    /**
     * Runs for each non-null emission. The adapter cast relies on initView having installed a
     * WishListComponentAdapter, and binding must already be assigned.
     */
    private fun observeComponents() = viewModel.componentsLiveData.observe(this) {
        it?.let {
            bindComponent(it)
            val adapter = binding.cmsRecyclerView.adapter as WishListComponentAdapter
            adapter.submitList(it)
            binding.cmsRecyclerView.show()
            logImpressionEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                false,
                it
            )
        }
    }

    /**
     * Only a true loading state acts: it clears the header and hides the list. A false value
     * changes nothing, so the list reappears only when observeComponents next shows it.
     */
    private fun observeVisibility() = viewModel.loadingState.observe(this) {
        if (!it) return@observe
        binding.cmsTitleTextView.bindTitle(null)
        binding.cmsSeeAllTextView.bindViewAllLink(null, null)
        binding.cmsIcon.bindImage(null)
        binding.cmsRecyclerView.hide()
    }

    /**
     * The list object stays the same and only its first element's content changes. A diffing
     * submitList would see nothing new, so a full notifyDataSetChanged is used. Nothing happens
     * until the adapter holds a list.
     */
    private fun observeWishlists() = WishlistController.wishlists.observe(this) { wishlists ->
        with(binding) {
            if (cmsRecyclerView.adapter != null) {
                val adapter = cmsRecyclerView.adapter as WishListComponentAdapter
                adapter.currentList?.let {
                    // Re-bind with the wishlist count as the displayed content
                    bindComponent(it, wishlists.size)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The click is logged before navigation starts.
     */
    private fun onViewAllClicked(link: String) {
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(link)
    }

    /**
     * Writes the limit into the first child's content. With pageLimit = 3 it becomes "3"; with
     * null it falls back to viewModel.getPageLimit(). An empty list clears the header instead.
     */
    private fun bindComponent(list: List<PageChildComponent>, pageLimit: Int? = null) {
        with(binding) {
            if (list.isNotEmpty()) {
                list[0].content = (pageLimit?.toString() ?: viewModel.getPageLimit().toString())
                cmsTitleTextView.bindTitle(viewModel.secondaryUid)
                cmsSeeAllTextView.bindViewAllLink(
                    viewModel.pageComponent?.viewAll,
                    ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                    ::onViewAllClicked
                )
                cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
            } else {
                cmsTitleTextView.bindTitle(null)
                cmsSeeAllTextView.bindViewAllLink(null, null)
                cmsIcon.bindImage(null)
            }

            // The background is set up for empty and non-empty lists alike.
            val backgroundColor = viewModel.pageComponent?.backgroundColor
            val backgroundImage = viewModel.pageComponent?.backgroundImage
            val renderBackgroundColor = viewModel.pageComponent?.renderBackgroundColor == true
            UiHelpers.setupBanner(
                binding.root,
                backgroundColor,
                backgroundImage,
                renderBackgroundColor, mapOf(
                    "component_id" to viewModel.uid,
                    "image_url" to viewModel.pageComponent?.backgroundImage
                )
            )
        }
    }

    override fun initView(view: View) {
        // The binding is looked up from the item's root view; keep the previous one if none is found
        DataBindingUtil.getBinding<CarouselBinding>(itemView.rootView)?.let { binding = it }
        with(binding) {
            cmsRecyclerView.apply {
                contentDescription = view.context.getContextString(R.string.wish_list_recycler_content_description)
                cmsTitleTextView.contentDescription =
                    view.context.getContextString(R.string.wish_list_component_title_content_description)
                // A span count of 1 gives a single column. Animations are turned off, and the list
                // gets a 50dp minimum height.
                layoutManager = GridLayoutManager(root.context, 1)
                itemAnimator = null
                adapter = WishListComponentAdapter(this@WishlistComponentViewHolder)
                minimumHeight = UiHelpers.dpToPxFloat(root.context, 50).toInt()
            }
        }
    }

    override fun bindItem(
        uid: String,
        secondaryUid: String?,
        pageComponent: PageComponent?,
        forceRefresh: Boolean
    ) {
        // Stored first, because bindComponent and the click handlers read the page component from
        // the view model.
        viewModel.pageComponent = pageComponent
        // With no children to hand, falls back to bind2, which fetches them through the view
        // model. Otherwise the given children are bound and published directly.
        if (pageComponent?.pageChildComponents.isNullOrEmpty()) {
            bind2(uid, secondaryUid, forceRefresh)
            return
        }

        viewModel.setUid(uid, secondaryUid)
        pageComponent?.pageChildComponents?.let {
            bindComponent(it)
            viewModel.publishComponents(it)
        }
    }

    protected fun reloadData() = viewModel.loadComponents()

    override fun bind2(
        uid: String,
        secondaryUid: String?,
        forceRefresh: Boolean
    ) {
        // The uid is set before fetching so that the fetch uses the current component.
        // forceRefresh additionally triggers loadComponents.
        viewModel.setUid(uid, secondaryUid)
        refreshPage()
        if (forceRefresh) reloadData()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule())
            .deliver(this@WishlistComponentViewHolder)
    }

    /**
     * A null item is ignored. The click is logged first. ctaUrlMobile is preferred when it is
     * non-empty; otherwise url is used, and nothing opens if url is null too.
     */
    override fun onItemClick(view: View, item: PageChildComponent?, position: Int) {
        item?.let {
            logClickEvent(viewModel.uid, viewModel.secondaryUid, false, position, listOf(it))
            if (it.ctaUrlMobile.isNullOrEmpty()) {
                item.url?.also { link -> DeepLinkNavigator.navigate(link) }
            } else {
                it.ctaUrlMobile?.also { link -> DeepLinkNavigator.navigate(link) }
            }
        }
    }

    /**
     * Registers the three observers with this holder as lifecycle owner. Every callback uses
     * binding, so it must be set before any of them fires.
     */
    override fun onInitialized() {
        observeComponents()
        observeWishlists()
        observeVisibility()
    }
}
