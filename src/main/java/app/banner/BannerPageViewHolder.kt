/*
 * Shows a vertical, snapping list of banner child components inside one recycler row, fed by its
 * view model. bindItem stores the page component and either publishes its inline children directly
 * or falls back to bind2, which reads from the database and, when clearCache is set, also reloads.
 * onInitialized wires the observers: each non-null component list shows the list, rebinds the
 * header and background, hands the items to the adapter and logs an impression, while a true
 * loading state clears the header and hides the list. Clicks on items and on the view-all link log
 * analytics and then navigate by deep link.
 */
package app.banner

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.analytics6.CategoryTracker
import app.components.databinding.CarouselBinding
import app.criteo.CriteoDraviTra
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextString
import app.ui.binding.ThresholdSnapHelper
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import ui.cms.pagechild.PageChildListAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import destinations.DeepLinkNavigator
import di.modules.BannerComponentDelegate
import javax.inject.Inject
import app.locale.LocaleHelper

internal class BannerPageViewHolder(parent: ViewGroup, screenType: String, secondaryId: String?) : PromotionViewHolder<CriteoDraviTra>(
    R.layout.banner_page_component_recycler_view_item, parent, screenType, secondaryId
), ItemClickListener<PageChildComponent> {

    private lateinit var binding: CarouselBinding

    @Inject
    lateinit var cmsBrazeRepo: CategoryTracker

    override fun injectComponent(component: ViewHolderComponent) {
        component.plus(BannerComponentDelegate()).inject(this)
    }

    override fun initView(view: View) {
        // The binding is looked up on the item's root view rather than inflated here, and every
        // later step reads the lateinit field it sets.
        val binding = DataBindingUtil.getBinding<CarouselBinding>(itemView.rootView)
        binding?.let {
            this.binding = binding

            // The minimum height is half the physical screen width from system metrics, so a 1080
            // px wide screen gives 540 px.
            this.binding.cmsRecyclerView.minimumHeight = Resources.getSystem().displayMetrics.widthPixels / 2

            this.binding.cmsRecyclerView.adapter = PageChildListAdapter(lifecycle, this)
            this.binding.cmsRecyclerView.layoutManager = LinearLayoutManager(this.binding.root.context, LinearLayoutManager.VERTICAL, false)
            this.binding.cmsRecyclerView.contentDescription = this.binding.root.context.getContextString(R.string.banners_recycler_content_description)
            ThresholdSnapHelper(this.binding.root.context).attachToRecyclerView(this.binding.cmsRecyclerView)
        }
    }

    override fun onInitialized() {
        viewModel.observeComponents()

        observeBanners()

        observeVisibility()
    }

    private fun observeBanners() {
        viewModel.componentsLiveData.observe(this) {
            it?.let {
                show(binding.cmsRecyclerView)

                // The header is rebound on every emission, so the title, link, icon and background
                // follow the current pageComponent again after loading cleared them.
                bindComponentViews()

                (binding.cmsRecyclerView.adapter as PageChildListAdapter).updateItems(it)
                // One impression covers the whole list, logged at position 0 under the hero_banner
                // label.
                logImpressionEvent(viewModel.uid, viewModel.secondaryUid, true, it, 0, false, "hero_banner")
            }
        }
    }

    private fun observeVisibility() {
        viewModel.loadingState.observe(this) {
            // Clears the header views and hides the banner list
            if (it) {
                bindTitle(binding.cmsTitleTextView, null)

                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                bindImage(binding.cmsIcon, null)

                hide(binding.cmsRecyclerView)
            }
        }
    }

    private fun onViewAllClicked(link: String) {
        // The see-all event uses the component template's uid, not viewModel.uid.
        val id = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(id, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(link)
    }

    private fun bindComponentViews() {
        val pageComponent = viewModel.pageComponent

        bindTitle(binding.cmsTitleTextView, viewModel.secondaryUid)

        binding.cmsSeeAllTextView.bindViewAllLink(pageComponent?.viewAll, ComponentLinkHelper.resolveViewAllLink(pageComponent), ::onViewAllClicked)

        bindImage(binding.cmsIcon, pageComponent?.iconUrl)

        val data = mapOf("component_id" to viewModel.uid, "image_url" to pageComponent?.backgroundImage)
        // When there is no page component, renderBackgroundColor falls back to false, and the data
        // map still carries the component id.
        UiHelpers.setupBanner(binding.root, pageComponent?.backgroundColor, pageComponent?.backgroundImage, pageComponent?.renderBackgroundColor ?: false, data)
    }

    override fun bindItem(uid: String, secondaryUid: String?, data: PageComponent?, clearCache: Boolean) {
        viewModel.pageComponent = data

        val childComponents = data?.pageChildComponents
        // Null and empty child lists both take the bind2 path; only a non-empty list is published
        // straight to the view model without a database read.
        if (childComponents.isNullOrEmpty()) {
            bind2(uid, secondaryUid, clearCache)
        } else {
            viewModel.setUid(uid, secondaryUid)
            viewModel.publishComponents(childComponents)
        }
    }

    override fun bind2(uid: String, secondaryUid: String?, clearCache: Boolean) {
        viewModel.setUid(uid, secondaryUid)
        // The database read always runs, and clearCache only adds a reload on top of it.
        requestRefresh()

        if (clearCache) {
            reload()
        }
    }

    fun reload() {
        viewModel.loadComponents()
    }

    fun requestRefresh() {
        viewModel.fetchFromDb()
    }

    override fun onItemClick(sourceView: View, item: PageChildComponent?, position: Int) {
        item?.let {
            logClickEvent(viewModel.uid, viewModel.secondaryUid, true, position, listOf(it), "hero_banner")
            // The title is sent only when the current language equals the default language;
            // otherwise an empty string is tracked.
            cmsBrazeRepo.trackCategory(binding.root.context, it.id.toString(), if (viewModel.currentLanguage == LocaleHelper.getDefaultLanguageCode()) it.title else "")
            val endPoint = ComponentLinkHelper.resolveComponentLink(it)
            // If no link resolves, the click is still logged and tracked but no navigation
            // happens.
            endPoint?.let { link -> DeepLinkNavigator.navigate(link) }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Once the view is attached, the loadingState observers registered by this holder are
        // dropped, so later loading signals no longer clear the header or hide the list.
        viewModel.loadingState.removeObservers(this)
    }
}
