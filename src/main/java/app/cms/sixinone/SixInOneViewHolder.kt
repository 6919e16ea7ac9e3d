/*
 * Shows a CMS block as a three-column grid of child tiles under a title, see-all link and icon,
 * backed by a ComponentListViewModel. Data reaches the grid by one of two paths in bindItem: child
 * components already carried on the PageComponent are published to the view model at once,
 * otherwise bind2 sets the uid pair, calls fetchFromDb and, for a partial bind, loadComponents. In
 * both cases the grid is filled only from componentsLiveData, which onInitialized observes, while
 * a true loadingState clears the header and hides the grid. initView must have set binding and the
 * adapter before either observer fires.
 */
package app.cms.sixinone

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.components.databinding.CarouselBinding
import app.components.legacy.ComponentsModule
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.ui.listener2.ItemClickListener
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.landeria.R as coreR
import com.jalladex.cms.feature.sixinone.adapter.SixInOneComponentAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.utils.GridTopOffsetDecoration
import cms.viewmodel2.ComponentListViewModel
import destinations.DeepLinkNavigator

class SixInOneViewHolder(parent: ViewGroup, screenType: String, listId: String?) :
    PromotionViewHolder<ComponentListViewModel>(
        R.layout.banner_page_component_recycler_view_item,
        parent,
        screenType,
        listId,
        ), ItemClickListener<PageChildComponent> {

    /**
     * Assigned in initView; both observers and bindComponentContent read it, so it must be set
     * before componentsLiveData or loadingState emits.
     */
    lateinit var binding: CarouselBinding

    init {
        viewModel.observeComponents()
    }

    override fun bindItem(
        uid: String,
        secondaryUid: String?,
        component: PageComponent?,
        isPartial: Boolean
    ) {
        viewModel.pageComponent = component

        // A null component also counts as empty here, so bindItem with a null component takes the
        // bind2 path.
        if (component?.pageChildComponents.isNullOrEmpty()) {
            bind2(uid, secondaryUid, isPartial)
        } else {
            // Both branches call setUid, so the uid and secondaryUid read by the header,
            // background report and logs belong to the latest bind.
            viewModel.setUid(uid, secondaryUid)
            component?.pageChildComponents?.let { childComponent ->
                viewModel.publishComponents(childComponent)
            }
        }
    }

    override fun bind2(
        uid: String,
        secondaryUid: String?,
        isPartial: Boolean
    ) {
        viewModel.setUid(uid, secondaryUid)
        showLoadingState()
        // Only a partial bind calls loadComponents; a full bind relies on fetchFromDb alone.
        if (isPartial) refreshData()
    }

    private fun showLoadingState() {
        viewModel.fetchFromDb()
    }

    /**
     * Runs on each non-null emission, so the header and background follow the latest
     * pageComponent; renderBackgroundColor falls back to false when the component or its flag is
     * null.
     */
    private fun bindComponentContent() {
        binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)
        binding.cmsSeeAllTextView.bindViewAllLink(viewModel.pageComponent?.viewAll,
            ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
            ::onViewAllClicked)
        binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
        UiHelpers.setupBanner(
            view = binding.root,
            backgroundColor = viewModel.pageComponent?.backgroundColor,
            backgroundImage = viewModel.pageComponent?.backgroundImage,
            renderBackgroundColor = viewModel.pageComponent?.renderBackgroundColor
                ?: false,
            reportData = mapOf(
                "component_id" to viewModel.uid,
                "image_url" to viewModel.pageComponent?.backgroundImage
            )
        )
    }

    /**
     * The template uid may be null and is logged as it is, before the app navigates to the
     * resolved url.
     */
    private fun onViewAllClicked(url: String) {
        val cmsComponentData = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(cmsComponentData, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(url)
    }

    private fun observeChildComponents() {
        viewModel.componentsLiveData.observe(this) {
            // A null emission leaves the grid in whatever state it was, shown or hidden.
            if (it != null) {
                // The adapter cast relies on initView having installed a SixInOneComponentAdapter.
                binding.cmsRecyclerView.apply {
                    show()
                    bindComponentContent()
                    (adapter as SixInOneComponentAdapter).submitList(it)
                    // Called for every non-null emission with the whole submitted list.
                    logImpressionEvent(viewModel.uid, viewModel.secondaryUid, false, it)
                }
            }
        }
    }

    override fun initView(view: View) {
        // The !! makes a null binding fail here rather than at the first later use of binding.
        binding = DataBindingUtil.bind<CarouselBinding>(itemView.rootView)!!
        binding.cmsRecyclerView.apply {
            addItemDecoration(
                GridTopOffsetDecoration(
                    context.resources.getDimensionPixelSize(coreR.dimen.layoutMargin8)
                )
            )
            // Three columns, so six children fill two rows and a seventh starts a third row.
            layoutManager = GridLayoutManager(context, 3)
            contentDescription =
                context.getContextString(R.string.six_in_one_recycler_content_description)
            // With no item animator, list updates from submitList appear without change
            // animations.
            itemAnimator = null
            // The holder is the adapter's click listener, so tile taps arrive in onItemClick.
            adapter = SixInOneComponentAdapter(this@SixInOneViewHolder)
        }

        binding.cmsTitleTextView.contentDescription = binding.cmsTitleTextView.context.getContextString(
            R.string.six_in_one_component_title_content_description
        )
    }

    private fun refreshData() {
        viewModel.loadComponents()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent
            .plus(ComponentsModule())
            .onComponentsReady(this)
    }

    override fun onItemClick(v: View, item: PageChildComponent?, position: Int) {
        item?.let {
            // The click is logged before the link is resolved, so a tile with no link is still
            // logged.
            logClickEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                false,
                position,
                listOf(it),
               )

            // The return leaves onItemClick entirely when no link resolves, so no navigation
            // happens.
            val url = ComponentLinkHelper.resolveComponentLink(it) ?: return
            DeepLinkNavigator.navigate(url)
        }
    }

    public override fun onInitialized() {
        observeChildComponents()
        // Only true is handled; false leaves the views for the next componentsLiveData emission to
        // restore.
        viewModel.loadingState.observe(this) {
            if (it) {
                // Clears title, see-all and icon and hides the grid until a non-null
                // componentsLiveData emission shows it again.
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
                binding.cmsRecyclerView.hide()
            }
        }
    }
}
