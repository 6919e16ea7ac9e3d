/*
 * Draws one CMS grid row: a header of title, icon and see-all link over a three-column list of
 * child components. bindItem publishes the children already embedded in the page component. When
 * there are none, it loads them from the database, and for the last row only, also from the
 * network. Both paths end in componentsLiveData, which onInitialized observes to show or hide the
 * row. Taps on a child or the see-all link are logged and then opened through DeepLinkNavigator.
 */
package app.cms.fiveinone

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.base.AppComponentHolder
import app.components.databinding.AbstractCarouselBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import cms.viewmodel.CmsComponentsViewModel
import com.jalladex.components.R
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import destinations.DeepLinkNavigator
import network.api.PageComponentsApi
import com.jalladex.cms.feature.sixinone.adapter.SixInOneComponentAdapter

/**
 * The CMS five-in-one (grid) component's row (type 201). Its header (title, icon, see-all link) and its children, each opening its link.
 * No ViewHolderComponent overload names this holder, so it takes its registry and view model from the app
 * component itself.
 */
open class FiveInOneViewHolder(parent: ViewGroup, screenType: String, listId: String?) :
    PromotionViewHolder<CmsComponentsViewModel>(R.layout.page_component_recycler_view_item, parent, screenType, listId),
    ItemClickListener<PageChildComponent> {

    private lateinit var binding: AbstractCarouselBinding

    // Set in initView: the base runs initView before this class's property initializers.
    private lateinit var childAdapter: SixInOneComponentAdapter

    override fun injectComponent(component: ViewHolderComponent) {
        // Everything comes from the app-wide component rather than the passed ViewHolderComponent.
        // A fresh view model is built per holder, so rows do not share component state.
        val app = AppComponentHolder.getComponent()
        val application = app.application()
        // A registry per holder lets observe(this) tie the LiveData to this row's own lifecycle.
        lifecycleRegistry = LifecycleRegistry(this)
        sharedPreferences = app.baseSharedPreferences()
        viewModel = CmsComponentsViewModel(
            application,
            app.dataSourceProvider(),
            ComponentsImpl(AppDatabase.getDatabase(application).componentsDao()),
            app.rxRetrofit().create(PageComponentsApi::class.java),
            sharedPreferences
        )
    }

    override fun initView(itemView: View) {
        // Precondition: the item's root view must already carry an AbstractCarouselBinding, since
        // binding is set only here and the lines below read it.
        DataBindingUtil.findBinding<AbstractCarouselBinding>(itemView.rootView)?.let { binding = it }
        childAdapter = SixInOneComponentAdapter(this)
        // Three columns, as the six-in-one row lays out the same tiles: without a layout manager the list lays out none.
        binding.cmsRecyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
        binding.cmsRecyclerView.adapter = childAdapter
    }

    override fun onInitialized() {
        viewModel.observeComponents()
        // An empty or null list clears the header and hides the list. This keeps a recycled holder
        // from showing the previous row's title, icon or link.
        viewModel.componentsLiveData.observe(this) { children ->
            if (children.isNullOrEmpty()) {
                clearHeader()
                binding.cmsRecyclerView.hide()
            } else {
                bindTitle(binding.cmsTitleTextView, viewModel.secondaryUid)
                bindViewAllLink(
                    binding.cmsSeeAllTextView,
                    viewModel.pageComponent?.viewAll,
                    ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent)
                ) { onViewAllClicked(it) }
                bindImage(binding.cmsIcon, viewModel.pageComponent?.iconUrl)
                binding.cmsRecyclerView.show()
                childAdapter.submitList(children)
                // Runs on every non-empty emission, so publishing the same children again logs
                // another impression.
                logImpressionEvent(viewModel.uid, viewModel.secondaryUid, true, children)
            }
        }
    }

    override fun bindItem(id: String, title: String?, timeLeft: PageComponent?, isLast: Boolean) {
        // The parameter named timeLeft carries the page component. It is stored first so the
        // header and see-all link can read it when children arrive.
        viewModel.pageComponent = timeLeft
        // Example: a page component with two embedded children publishes them at once. One whose
        // children are null or empty goes through bind2 to read the database.
        if (timeLeft?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, title, isLast)
        } else {
            viewModel.setUid(id, title)
            timeLeft?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    override fun bind2(id: String, title: String?, isLast: Boolean) {
        viewModel.setUid(id, title)
        viewModel.fetchFromDb()
        // Only the last row triggers a network load. Other rows rely on what the database already
        // holds.
        if (isLast) viewModel.loadComponents()
    }

    override fun onItemClick(v: View, item: PageChildComponent?, position: Int) {
        item ?: return
        logClickEvent(viewModel.uid, viewModel.secondaryUid, true, position, listOf(item))
        // A child with no resolvable link is still logged but opens nothing.
        ComponentLinkHelper.resolveComponentLink(item)?.let { DeepLinkNavigator.navigate(it) }
    }

    private fun clearHeader() {
        bindTitle(binding.cmsTitleTextView, null)
        bindViewAllLink(binding.cmsSeeAllTextView, null, null)
        bindImage(binding.cmsIcon, null)
    }

    private fun onViewAllClicked(link: String) {
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(link)
    }
}
