/*
 * Binds a page component to a vertical list of its child components, with a title, a see-all link
 * and an icon above the list. bindItem either pushes the child components the component already
 * carries into the view model, or sets the ids and asks the view model to read them from the
 * database and, when requested, reload them. Two LiveData observers then react: one fills the
 * adapter and header when a non-empty list arrives, and the other hides the list and clears the
 * header when the loading state reports empty. Both observers read the binding, so initView must
 * have found it before either fires.
 */
package disclaimer.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.components.databinding.AbstractCarouselBinding
import app.components.di4.ComponentsModule
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import destinations.DeepLinkNavigator
import disclaimer.viewmodel.DisclaimerViewModel
import pagecomponents.PageComponentAdapter

class DisclaimerViewHolder(
    parent: ViewGroup,
    screenType: String
) : PromotionViewHolder<DisclaimerViewModel>(R.layout.page_component_recycler_view_item, parent, screenType), ItemClickListener<PageChildComponent> {
    /**
     * Assigned only in initView, and only when a binding already exists on the root view; reading
     * it before then throws because it is lateinit.
     */
    private lateinit var binding: AbstractCarouselBinding

    init {
        viewModel.observeComponents()
    }

    private fun resetLoading() {
        viewModel.fetchFromDb()
    }

    private fun observeChildComponents() {
        viewModel.componentsLiveData.observe(this) { components ->
            components?.let {
                if (it.isNotEmpty()) {
                    // The cast holds because initView installs a PageComponentAdapter on this
                    // RecyclerView.
                    val adapter = binding.cmsRecyclerView.adapter as PageComponentAdapter
                    adapter.submitComponents(it)
                    binding.cmsRecyclerView.show()
                    binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)
                    // The link gets the component's viewAll value and a route resolved from the
                    // whole component; a click runs onViewAllClicked, which logs and then
                    // navigates.
                    binding.cmsSeeAllTextView.bindViewAllLink(viewModel.pageComponent?.viewAll, ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent), ::onViewAllClicked)
                    binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
                } else {
                    // An empty list clears the header but leaves the list visible as it was;
                    // hiding is done only by observeEmptyState.
                    binding.cmsTitleTextView.bindTitle(null)
                    binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                    binding.cmsIcon.bindImage(null)
                }
            }
        }
    }

    private fun observeEmptyState() {
        viewModel.loadingState.observe(this) { isEmpty ->
            if (isEmpty!!) {
                binding.cmsRecyclerView.hide()
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
            }
        }
    }

    private fun onViewAllClicked(route: String) {
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(route)
    }

    override fun initView(view: View) {
        val binding: AbstractCarouselBinding? = DataBindingUtil.getBinding(itemView.rootView)
        if (binding != null) {
            this.binding = binding
            this.binding.cmsRecyclerView.adapter = PageComponentAdapter(this)
            this.binding.cmsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        }
    }


    fun loadComponents() {
        viewModel.loadComponents()
    }

    override fun bindItem(id: String, secondaryUid: String?, component: PageComponent?, reloadComponents: Boolean) {
        viewModel.pageComponent = component
        // A null component or an empty child list takes the load path, so a component with no
        // children calls bind2 and fetches from the database; otherwise the embedded children are
        // published without any fetch.
        if (component?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, secondaryUid, reloadComponents)
        } else {
            viewModel.setUid(id, secondaryUid)
            component?.pageChildComponents?.let {
                viewModel.publishComponents(it)
            }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, reloadComponents: Boolean) {
        viewModel.setUid(id, secondaryUid)
        resetLoading()
        // reloadComponents adds a load on top of the database fetch that resetLoading has already
        // started.
        if (reloadComponents) loadComponents()
    }

    override fun onItemClick(v: View, data: PageChildComponent?, position: Int) {
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule()).inject(this)
    }

    override fun onAttach() {
        super.onAttach()
        // Replaces every observer this holder registered on both LiveData, so each is
        // registered once.
        viewModel.loadingState.removeObservers(this)
        viewModel.componentsLiveData.removeObservers(this)
        observeChildComponents()
        observeEmptyState()
    }

    override fun onInitialized() {
        // Registers both observers here; onAttach later removes and re-registers them.
        viewModel.observeComponents()
        observeChildComponents()
        observeEmptyState()
    }
}
