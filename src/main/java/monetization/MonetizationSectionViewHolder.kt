/*
 * Shows a CMS monetization section as a header over a vertical, snapping list of children, and
 * reports impressions and clicks for it. The view model gets the component through bindItem, bind2
 * or setComponentId. Its children and sectionVisible LiveData then drive the view: a non-empty
 * list shows the list and header, while an empty list or a true visibility value clears them.
 * Observers are registered in onInitialized and again on each attach. Row clicks come back through
 * onItemClick, which tracks the click and then opens the row's link.
 */
package monetization

import aggregator.AggregatorViewModel
import analytics.AnalyticsTracker
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.ad.criteo.AnalyticsEventBuilder
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.analytics6.CategoryTracker
import app.base.AppComponentHolder
import app.components.databinding.CmsRecyclerSectionBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.ui.binding.ThresholdSnapHelper
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.cms.feature.monetization.view.adapter.MonetizationAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.jalladex.persistence.data.cms.basecms.CmsFeed
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.utils.BaseSharedPreferences
import destinations.DeepLinkNavigator
import di.modules.BannerComponentDelegate
import javax.inject.Inject
import app.locale.LocaleHelper
import config.AppConfig

/**
 * Also acts as the adapter's click listener, so every row click comes back to this holder.
 */
class MonetizationSectionViewHolder(
    parent: ViewGroup,
    private val screenType: String,
    listId: String?
) :
    PromotionViewHolder<AggregatorViewModel>(R.layout.cms_recycler_view, parent, screenType, listId),
    ItemClickListener<CmsChildren> {
    /**
     * Set only in initView, yet every other method reads it, so initView must have bound the
     * layout before any observer fires or any click arrives.
     */
    private lateinit var binding: CmsRecyclerSectionBinding;
    /**
     * Stays empty until bindHeader builds it, and both the impression and the click events send
     * it.
     */
    private var trackingPrefix = ""

    /**
     * Filled by injectComponent together with baseSharedPreferences.
     */
    @Inject
    lateinit var cmsBrazeRepo: CategoryTracker

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    init {
        viewModel.setAutoLoad(true)
    }

    private fun observeSectionVisibility() {
        // A true value clears the section, while false leaves it as it is until the children list
        // changes it.
        viewModel.sectionVisible.observe(this, { show ->
            if (show) {
                hideSection()
            }
        })

    }

    private fun observeChildren() {
        // A null list changes nothing, unlike an empty list, which clears the section.
        viewModel.children.observe(this, { children ->
            if (children != null) {
                if (children.isNotEmpty()) {
                    show(binding.cmsRecyclerView!!)
                    // Runs before the impression event below because it builds the trackingPrefix
                    // that the event sends.
                    bindHeader()

                    (binding.cmsRecyclerView!!.adapter as MonetizationAdapter).submitList(children)
                    // Only the first child's impression tracking is added, though the event below
                    // carries the whole list.
                    children[0].impressionTracking?.let {
                        viewModel.addTracking(it)
                    }
                    val index = 0
                    sendAnalyticsEvent(trackingPrefix, index, children, "view_item", "promotion_impression", "non_interaction")
                } else hideSection()
            }
        })
    }

    private fun sendAnalyticsEvent(trackingPrefix: String, index: Int, children: List<CmsFeed>, event: String,
                                   type: String, interactionType: String) {
        val tracker = AnalyticsTracker.getInstance(AppComponentHolder.get())
        val itemBuilder: AnalyticsEventBuilder = AnalyticsEventBuilder
        // The section position is one-based, so a holder at adapterPosition 3 reports 4, and
        // screenType fills two of the arguments.
        val analyticsEvent = itemBuilder.buildProductListEvent(
            event, type, trackingPrefix, 1 + adapterPosition, index, screenType, screenType,
            LocaleHelper.getLanguageCode(AppComponentHolder.get()), AppConfig.getCustomerId(),
            listId, true, children, false, trackingPrefix, interactionType
        )
        tracker.track(analyticsEvent)
    }

    private fun hideSection() {
        bindTitle(binding.cmsTitleTextView, null as String?);
        bindViewAllLink(binding.cmsSeeAllTextView, null, null)
        bindImage(binding.cmsIcon, null)
        (binding.cmsRecyclerView!!.adapter as MonetizationAdapter).clearList()
        // Drops the height reserved in initView so that the emptied section collapses.
        binding.cmsRecyclerView!!.minimumHeight = 0
    }

    private fun bindHeader() {
        // For example, a store ID of 12 and a pageId of home give 12_clp_citrusX_Android_home.
        trackingPrefix = "${AppComponentHolder.get().getPreferences().tryToGetStoreID()}_clp_citrusX_Android_${viewModel.pageId}"
        bindTitle(binding.cmsTitleTextView, viewModel.title);
        bindViewAllLink(binding.cmsSeeAllTextView, viewModel.viewAllText, viewModel.viewAllLink) {
            onViewAllClicked(it)
        }

        bindImage(binding.cmsIcon, viewModel.iconUrl)
    }

    private fun sendClickTracking(clickTracking: String?) {
        clickTracking?.let { viewModel.addTracking(it) }
    }

    private fun onViewAllClicked(link: String) {
        logSeeAllClick(viewModel.componentName, viewModel.title)
        DeepLinkNavigator.navigate(link)
    }


    override fun initView(view: View) {
        // The binding is assigned only when DataBindingUtil returns one; otherwise none of the
        // setup below runs.
        DataBindingUtil.bind<CmsRecyclerSectionBinding>(this.itemView.rootView)?.let {
            binding = it
            // Reserves a third of the screen width as height before data arrives, so a 1080 px
            // wide display gives 360 px.
            binding.cmsRecyclerView!!.minimumHeight = Resources.getSystem().displayMetrics.widthPixels / 3

            with(binding.cmsRecyclerView!!) {
                adapter = MonetizationAdapter(this@MonetizationSectionViewHolder)
                layoutManager = LinearLayoutManager(binding.rootLayout!!.context, RecyclerView.VERTICAL, false)
                contentDescription =
                    getContextString(binding.rootLayout!!.context, R.string.banners_recycler_content_description)
            }

            val snapHelper: SnapHelper = ThresholdSnapHelper(binding.rootLayout!!.context)
            snapHelper.attachToRecyclerView(binding.cmsRecyclerView!!)
        }
    }

    override fun bindItem(id: String, componentName: String?, component: PageComponent?, refresh: Boolean
    ) {
        // The view-all link comes from ComponentLinkHelper rather than straight from the
        // component, and a null component passes null for each of its fields.
        viewModel.updateComponent(id, componentName, component?.viewAll,
            ComponentLinkHelper.resolveViewAllLink(component), component?.iconUrl,
            component?.componentTemplate?.uid)
        // refreshData asks for data only when the view model already holds a pending request.
        refreshData()
    }

    override fun bind2(id: String, title: String?, isOnlineChanged: Boolean) {
        // Changes only the component ID and, unlike bindItem, asks for no data.
        viewModel.updateComponentId(id)
    }

    fun refreshData() {
        if (viewModel.pendingRequest != null) {
            viewModel.requestData()
        }
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Fills this holder's @Inject fields through a subcomponent built with
        // BannerComponentDelegate.
        viewHolderComponent.plus(BannerComponentDelegate())
            .inject(this)
    }

    /**
     * Listeners are registered on every attach, and the observers added in onInitialized are
     * replaced on every attach so each is registered once.
     */
    override fun onAttach() {
        super.onAttach()
        viewModel.sectionVisible.removeObservers(this)
        viewModel.children.removeObservers(this)
        observeSectionVisibility()
        observeChildren()
    }

    override fun onItemClick(v: View, t: CmsChildren?, position: Int) {
        t?.let {
            val index = position
            // A click sends a one-item list with the row's position, unlike the impression event,
            // which sends the full list at index 0.
            sendAnalyticsEvent(trackingPrefix, index, listOf(it), "select_content", "promotion_click", "interaction")
            sendClickTracking(it.clickTracking)
            cmsBrazeRepo.trackCategory(
                binding.rootLayout.context,
                it.id,
                if (baseSharedPreferences.currentLanguage == LocaleHelper.getDefaultLanguageCode()) it.name else ""
            )
            // Navigation comes last, after all tracking, and is skipped when the child has no CTA
            // URL.
            t.ctaUrl?.let { url -> DeepLinkNavigator.navigate(url, isPotentialPromotional = true) }

        }
    }

    fun setComponentId(cid: String?) {
        // Does the same as bind2 but takes a nullable ID, and no data request follows.
        viewModel.updateComponentId(cid)
    }

    override fun onInitialized() {
        observeSectionVisibility()
        observeChildren()
    }
}
