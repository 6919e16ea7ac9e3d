/*
 * Shows a page component's category items as a titled strip or grid, with an icon and a view-all
 * link, and handles clicks on those items. bindItem either publishes the child components the page
 * component already carries, or calls bind2, which reads stored data and, when asked, loads fresh
 * components. The componentsLiveData observer fills the header and picks a layout manager from the
 * item count and the circular flag, then hands the list to the adapter. The loadingState observer
 * clears the header and hides the list while loading. initView must set binding before either
 * observer fires, and setCircular must be called before the list arrives, because
 * setupLayoutManager reads the flag.
 */
package com.jalladex.cms.feature.categorycircle.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics6.CategoryTracker
import categorycircle.CategoryCircleViewModel
import app.di.PromotionViewHolder as CmsPromotionViewHolder
import app.di.ViewHolderComponent
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import com.jalladex.cms.feature.categorycircle.view.CategoryCircleComponentAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import app.base.AppComponentHolder
import app.components.databinding.AbstractCarouselBinding as PageComponentRecyclerViewItemBinding
import app.ui.decor.RtlSpacingItemDecoration
import destinations.DeepLinkNavigator
import di.CategoryCircleModule
import app.ui.listener2.ItemClickListener
import app.locale.LocaleHelper
import app.logging.Logger2
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import java.util.Locale
import javax.inject.Inject
import com.cysanex.base.R as BaseR

class CategoryCircleComponentViewHolder(
    parent: ViewGroup,
    screenType: String,
    listId: String?
) :
    CmsPromotionViewHolder<CategoryCircleViewModel>(R.layout.page_component_recycler_view_item, parent, screenType, listId),
    ItemClickListener<PageChildComponent> {

    /**
     * Filled in by injectComponent, so it must run before the first item click reaches
     * onItemClick.
     */
    @Inject
    lateinit var cmsBrazeRepo: CategoryTracker

    /**
     * Set only through setCircular, and read each time the component list arrives. It stays false
     * until that is called.
     */
    private var circular = false
    /**
     * Assigned in initView only when DataBindingUtil finds a binding on the root view. Every
     * observer and click handler reads it, so it must be set before they run.
     */
    private lateinit var binding: PageComponentRecyclerViewItemBinding

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Adds CategoryCircleModule to the holder component and fills this holder's @Inject
        // fields, such as cmsBrazeRepo.
        viewHolderComponent.plus(CategoryCircleModule()).inject(this)
        println("${this::class.java} $this")
    }

    override fun onInitialized() {
        viewModel.observeComponents()
        observeViewModels()
    }

    override fun onAttach() {
        super.onAttach()
        // Removes the loadingState observers owned by this holder. If no other owner observes it,
        // hasObservers returns false on the next bind, so observeViewModels registers a fresh one.
        viewModel.loadingState.removeObservers(this)
    }

    override fun bind2(id: String, secondaryUid: String?, pagination: Boolean) {
        // isFromHistory arrives here as pagination, so the network load in refreshComponent runs
        // only for that case. The stored data from fetchFromDb is always read.
        viewModel.setUid(id, secondaryUid)
        observeViewModels()
        refreshData()
        if (pagination) {
            refreshComponent()
        }
    }

    override fun bindItem(
        id: String,
        secondaryUid: String?,
        item: PageComponent?,
        isFromHistory: Boolean
    ) {
        viewModel.pageComponent = item
        // A page component with no children is loaded through its uid. One that already has
        // children publishes them directly and skips both the database read and the network load.
        if (item?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, secondaryUid, isFromHistory)
        } else {
            viewModel.setUid(id, secondaryUid)
            item?.pageChildComponents?.let { childComponents ->
                viewModel.publishComponents(childComponents)
            }
        }
    }

    override fun initView(view: View) {
        DataBindingUtil.getBinding<PageComponentRecyclerViewItemBinding>(
            itemView.rootView
        )?.let {
            binding = it
            // With 16dp at a density of 2, spacing is 32px. On a 1080px RecyclerView the item
            // width is (1080 - 64 - 128) / 4.2 = 211px, so about 4.2 items are visible.
            val spacing = UiHelpers.dpToPxFloat(it.root.context, 16).toInt()
            val targetItemWidth = ((binding.cmsRecyclerView.width - spacing * 2 - spacing * 4) / 4.2f).toInt()
            binding.cmsRecyclerView.layoutManager =
                object : LinearLayoutManager(binding.cmsRecyclerView.context, RecyclerView.HORIZONTAL, false) {
                    // Returning true after rewriting lp makes the layout manager accept every
                    // child at the fixed size. With a width of 211, the height is 211 * 100 / 64 =
                    // 329px in integer math.
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        val h = targetItemWidth * 100 / 64
                        lp?.width = targetItemWidth
                        lp?.height = h
                        return true
                    }
                }

            binding.cmsRecyclerView.minimumHeight =
                UiHelpers.dpToPxFloat(binding.root.context, 100).toInt()
            UiHelpers.run { binding.cmsRecyclerView.setMarginsRes(
                BaseR.dimen.layoutMargin0,
                BaseR.dimen.layoutMargin0,
                BaseR.dimen.layoutMargin0,
                BaseR.dimen.layoutMargin0
            ) }
            binding.cmsRecyclerView.adapter = CategoryCircleComponentAdapter(this)
        }
    }

    /**
     * Logs the click with its position, reports the item id to the tracker, then opens the item's
     * mobile link when one exists. A null item does nothing.
     */
    override fun onItemClick(v: View, data: PageChildComponent?, position: Int) {
        data?.run {
            logClickEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                false,
                position,
                listOf(this),
                "circular_component"
            )
            cmsBrazeRepo.trackCategory(
                binding.root.context,
                this.id.toString(),
                if (viewModel.currentLanguage == LocaleHelper.getDefaultLanguageCode()) title else ""
            )
            ctaUrlMobile?.let {
                DeepLinkNavigator.navigate(it)
            }
        }
    }

    private fun observeViewModels() {
        onStart2()
        // observeViewModels runs from both onInitialized and every bind2. These checks keep
        // repeated binds from stacking duplicate observers on the same LiveData.
        if (!viewModel.componentsLiveData.hasObservers()) {
            observeChildComponents()
        }
        if (!viewModel.loadingState.hasObservers()) {
            observeVisibility()
        }
    }

    private fun observeVisibility() {
        viewModel.loadingState.observe(this) { isLoading: Boolean ->
            if (isLoading) {
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null, null)
                binding.cmsIcon.bindImage(null)
                binding.cmsRecyclerView.hide()
            }
        }
    }

    private fun observeChildComponents() {
        viewModel.componentsLiveData.observe(
            this
        ) { componentList ->
            componentList?.run {
                binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)

                binding.cmsSeeAllTextView.bindViewAllLink(
                    viewModel.pageComponent?.viewAll,
                    ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                    ::onViewAllClicked
                )
                binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
                binding.cmsRecyclerView.show()
                setupLayoutManager(binding.cmsRecyclerView, this.size)
                // Setting items while the RecyclerView is computing its layout would notify the
                // adapter mid-layout. In that case the list is set once the layout pass is done.
                if (!binding.cmsRecyclerView.isComputingLayout) {
                    (binding.cmsRecyclerView.adapter as CategoryCircleComponentAdapter).setItems(this)
                } else {
                    binding.cmsRecyclerView.post {
                        (binding.cmsRecyclerView.adapter as CategoryCircleComponentAdapter).setItems(this)
                    }
                }
                // Receives the same list that was given to the adapter, tagged with the same
                // "circular_component" label that onItemClick logs.
                trackOnLayoutAndScroll(
                    binding.cmsRecyclerView,
                    viewModel.uid,
                    viewModel.secondaryUid,
                    "circular_component",
                    false,
                    this
                )
            }
        }
    }

    private fun setupLayoutManager(recyclerView: RecyclerView, size: Int) {
        // Runs on every list emission, so the decoration, layout manager and padding are rebuilt
        // each time the data changes.
        addSpacingDecoration(recyclerView)
        // If building or assigning the layout manager throws, the message is logged and the
        // previous layout manager stays in place.
        try {
            recyclerView.layoutManager =
                getLayoutManager(size, recyclerView)
        } catch (e: Exception) {
            Logger2.logError(e.localizedMessage)
        }
        val lang = AppComponentHolder.getInstance().preferences.currentLanguage
        // Right-to-left is chosen only for the Arabic language code, compared in lower case, and
        // it swaps which horizontal side gets the padding.
        val rtl =
            lang.lowercase(Locale.ROOT) == LocaleHelper.getArabicLanguage()
        // Circular mode keeps whatever padding the view already has.
        if (!circular) {
            val padding =
                UiHelpers.dpToPxFloat(binding.root.context, 16).toInt()
            when (size) {
                // With padding at 32px, a left-to-right list of 4, 8 or 10 items gets 32px on the
                // left and none on the right. Other sizes get 32px on the left and 16px on the
                // right.
                4, 8, 10 -> {
                    if (rtl)
                        recyclerView.setPadding(
                            0,
                            0,
                            padding,
                            0
                        )
                    else
                        recyclerView.setPadding(
                            padding,
                            0,
                            0,
                            0
                        )
                }
                else -> {
                    if (rtl) {
                        recyclerView.setPadding(
                            padding / 2,
                            0,
                            padding,
                            0
                        )
                    } else {
                        recyclerView.setPadding(
                            padding,
                            0,
                            padding / 2,
                            0
                        )
                    }
                }
            }
        }
    }

    // Grids of 4 or 8 items show four columns; other sizes scroll with about 4.2 items visible
    private fun getLayoutManager(size: Int, recyclerView: RecyclerView): RecyclerView.LayoutManager =
        if (circular) {
            // At a density of 2, spacing is 16px and padding is 32px. On a 1080px view the width
            // is (1080 - 32 - 64) / 4.2 = 234px and the height is 234 * 100 / 64 = 365px. Only
            // this branch fixes the height; the others use wrap content.
            val spacing = UiHelpers.dpToPxFloat(binding.root.context, 8).toInt()
            val padding = spacing * 2
            val targetItemWidth = ((recyclerView.width - padding - spacing * 4) / 4.2f).toInt()
            val targetItemHeight = targetItemWidth * 100 / 64
            object : LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.width = targetItemWidth
                    lp?.height = targetItemHeight
                    return true
                }
            }
        } else {
            when (size) {
                4, 8 -> {
                    val spacing = UiHelpers.dpToPxFloat(binding.root.context, 8).toInt()
                    val padding = spacing * 2
                    val gapsWidth = spacing * 3
                    // Four columns share the width after the padding and three gaps. At 1080px
                    // with 16px spacing this gives (1080 - 32 - 48) / 4 = 250px per column.
                    val targetItemWidth = (recyclerView.width - padding - gapsWidth) / 4
                    object : GridLayoutManager(recyclerView.context, 4) {
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                            lp?.width = targetItemWidth
                            lp?.height = RecyclerView.LayoutParams.WRAP_CONTENT
                            return true
                        }
                    }
                }

                10 -> {
                    val spacing = UiHelpers.dpToPxFloat(binding.root.context, 8).toInt()
                    val padding = spacing * 2
                    val targetItemWidth =
                        ((recyclerView.width - padding - spacing * 4) / 4.2f).toInt()
                    // Two horizontal rows, so 10 items sit in 5 columns that scroll sideways, each
                    // about 1/4.2 of the usable width.
                    object : GridLayoutManager(
                        recyclerView.context,
                        2,
                        GridLayoutManager.HORIZONTAL,
                        false
                    ) {
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                            lp?.width = targetItemWidth
                            lp?.height = RecyclerView.LayoutParams.WRAP_CONTENT
                            return true
                        }
                    }
                }

                else -> {
                    val spacing = UiHelpers.dpToPxFloat(binding.root.context, 8).toInt()
                    val padding = spacing * 2
                    val targetItemWidth =
                        ((recyclerView.width - padding - spacing * 4) / 4.2f).toInt()
                    object : LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false) {
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                            lp?.width = targetItemWidth
                            lp?.height = RecyclerView.LayoutParams.WRAP_CONTENT
                            return true
                        }
                    }
                }
            }
        }

    private fun addSpacingDecoration(recyclerView: RecyclerView) {
        // Checking the count adds the spacing decoration once, even though setupLayoutManager runs
        // on every emission. Any decoration already present, of any type, also prevents it.
        if (recyclerView.itemDecorationCount == 0) {
            val spacing = UiHelpers.dpToPxFloat(binding.root.context, 16).toInt()
            recyclerView.addItemDecoration(
                RtlSpacingItemDecoration(
                    binding.cmsRecyclerView.context,
                    spacing
                )
            )
        }
    }

    private fun refreshData() {
        viewModel.fetchFromDb()
    }

    protected fun refreshComponent() {
        viewModel.loadComponents()
    }

    /**
     * Call this before the component list is delivered, so that setupLayoutManager picks the
     * circular layout and skips the padding.
     */
    fun setCircular(isCirculat: Boolean) {
        this.circular = isCirculat
    }

    private fun onViewAllClicked(url: String) {
        // Logs the click against the template uid of the page component before navigating to the
        // link that bindViewAllLink passed in.
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(url)
    }
}
