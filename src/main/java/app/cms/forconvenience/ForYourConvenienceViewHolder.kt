/*
 * Shows a CMS page component as a header (title, icon, view-all link) above a list of its child
 * components, and turns clicks on a child or on the view-all link into logged deep-link
 * navigation. The children come straight from the PageComponent given to bindItem, or from the
 * view model when that component carries none. Each list from componentsLiveData rebinds the
 * header, picks a layout, submits the list and starts impression tracking, while a true
 * loadingState clears the header and hides the list. Both observers use the lateinit binding, so
 * initView must run before any value arrives.
 */
package app.cms.forconvenience

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.impression.getContextString
import app.components.databinding.AbstractCarouselBinding
import destinations.DeepLinkNavigator
import foryourconveniencedi.ForYourConvenienceModule
import app.ui.listener2.ItemClickListener
import app.cms.pagechild.PageChildViewModel
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import java.util.Locale

class ForYourConvenienceViewHolder(
    parent: ViewGroup,
    screenType: String,
    listId: String?,
) : PromotionViewHolder<PageChildViewModel>(
        R.layout.page_component_recycler_view_item,
        parent,
        screenType,
        listId,
    ),
    ItemClickListener<PageChildComponent> {
    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractCarouselBinding

    /**
     * Mirrors the secondaryUid last bound as the header title, or an empty string when that is
     * null.
     */
    private var title: String = ""

    init {
        // Runs once at construction, before any bindItem call.
        viewModel.observeComponents()
    }

    override fun bindItem(
        id: String,
        mallId: String?,
        component: PageComponent?,
        isFromTabbedCache: Boolean,
    ) {
        viewModel.pageComponent = component
        // True for a null component, a null child list or an empty one, and all three fall back to
        // bind2. A filled list is published directly with no database read.
        if (component?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, mallId, isFromTabbedCache)
        } else {
            // The uid is set before publishing, so the logging and tracking that read
            // viewModel.uid refer to this component.
            viewModel.setUid(id, mallId)
            component?.pageChildComponents?.let {
                viewModel.publishComponents(it)
            }
        }
    }

    override fun bind2(
        id: String,
        mallId: String?,
        isFromTabbedCache: Boolean,
    ) {
        viewModel.setUid(id, mallId)
        refreshComponent()
        // Only tabbed-cache binds also call loadComponents; other binds rely on fetchFromDb alone.
        if (isFromTabbedCache) {
            refreshContent()
        }
    }

    private fun refreshComponent() {
        viewModel.fetchFromDb()
    }

    protected fun refreshContent() {
        viewModel.loadComponents()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ForYourConvenienceModule()).inject(this)
    }

    override fun initView(view: View) {
        binding = DataBindingUtil.getBinding(itemView.rootView) ?: binding
        binding.cmsRecyclerView.contentDescription =
            view.context.getContextString(R.string.for_your_convenience_recycler_content_description)
        binding.cmsTitleTextView.contentDescription =
            view.context.getContextString(R.string.for_your_convenience_component_title_content_description)
        // With no item animator, resubmitted lists swap their contents without change animations.
        binding.cmsRecyclerView.itemAnimator = null
        binding.cmsRecyclerView.adapter = ComponentsAdapter(this)
        // The list keeps at least 50dp of height, converted to pixels for the current display
        // density.
        binding.cmsRecyclerView.setMinimumHeight(
            UiHelpers.dpToPxFloat(
                binding.root.context,
                50,
            ).toInt(),
        )
    }

    override fun onItemClick(
        v: View,
        item: PageChildComponent?,
        position: Int,
    ) {
        // The click is logged with its position before the navigation checks, so a "now" item that
        // is not opened is still logged.
        item?.let {
            logClickEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                false,
                position,
                listOf(it),
            )

            // "now" items with an available slot are not opened
            val type = it.type?.lowercase(Locale.ROOT)
            // Lowercasing with Locale.ROOT lets "NOW" or "Now" match whatever the device locale
            // is.
            if (type == "now" && it.nextAvailableSlot != null) {
                return
            }

            // Navigation happens only when ctaUrlMobile is non-null and non-empty.
            it.ctaUrlMobile?.length?.let { length ->
                if (length > 0) {
                    it.ctaUrlMobile?.let { ctaUrl ->
                        DeepLinkNavigator.navigate(ctaUrl)
                    }
                }
            }
        }
    }

    override fun onInitialized() {
        observePageChildren()
        observeHeaderVisibility()
    }

    private fun observePageChildren() {
        // A null emission is ignored and leaves the current header and list as they are.
        viewModel.componentsLiveData.observe(this) { components ->
            components?.let { childComponents: List<PageChildComponent> ->
                bindHeader()
                binding.cmsRecyclerView.show()
                adaptSpanCount(childComponents.size)
                (binding.cmsRecyclerView.adapter as ComponentsAdapter).submitList(childComponents)
                trackOnLayoutAndScroll(
                    binding.cmsRecyclerView,
                    viewModel.uid,
                    viewModel.secondaryUid,
                    null,
                    false,
                    childComponents,
                )
            }
        }
    }

    private fun observeHeaderVisibility() {
        // Only true acts; false leaves the list hidden until the next non-null component list
        // shows it again.
        viewModel.loadingState.observe(this) {
            if (it) {
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
                binding.cmsRecyclerView.hide()
            }
        }
    }

    private fun onViewAllClicked(ctaUrl: String) {
        val component = viewModel.pageComponent
        // The see-all click is logged with the component template's uid, not viewModel.uid.
        val uid = component?.componentTemplate?.uid
        logSeeAllClick(uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(ctaUrl)
    }

    private fun bindHeader() {
        with(binding) {
            cmsTitleTextView.bindTitle(viewModel.secondaryUid)
            cmsSeeAllTextView.bindViewAllLink(
                viewAllTextDisplay = viewModel.pageComponent?.viewAll,
                viewAllLink = ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                onClick = ::onViewAllClicked,
            )
            cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
            title = viewModel.secondaryUid ?: ""
        }
    }

    private fun adaptSpanCount(size: Int) {
        when {
            // With more than three items, the list scrolls horizontally in one row.
            size > 3 -> binding.cmsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            size == 0 -> {
                // No items, the current layout manager is kept
            }
            else -> binding.cmsRecyclerView.layoutManager = GridLayoutManager(binding.root.context, size)
        }
    }
}
