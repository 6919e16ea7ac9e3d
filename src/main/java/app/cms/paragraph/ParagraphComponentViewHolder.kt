/*
 * A RecyclerView item holder that shows one paragraph CMS component: a title, a view-all link, an
 * icon and the text of the first child component. bindItem either publishes child components the
 * PageComponent already carries, or falls back to bind2, which sets the ids, reads from the
 * database and loads from the network only when forceRefetch is true. onInitialized attaches
 * observers to componentsLiveData and loadingState. Those observers fill the views when the first
 * child has content, and blank them when the first child has no content or when loading is
 * reported.
 */
package app.cms.paragraph

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.cms.di2.ComponentsModule
import app.components.databinding.ParagraphBinding
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import cms.viewmodel.CmsComponentsViewModel
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageComponent
import destinations.DeepLinkNavigator

class ParagraphComponentViewHolder(
    parent: ViewGroup, screenType: String, secondaryUid: String?,
) : PromotionViewHolder<CmsComponentsViewModel>(
    R.layout.paragraph_component_recycler_view_item,
    parent,
    screenType,
    secondaryUid
) {

    /**
     * This is set only when DataBindingUtil.bind returns a binding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ParagraphBinding

    override fun initView(view: View) {
        DataBindingUtil.bind<ParagraphBinding>(itemView.rootView)?.let {
            binding = it
        }
    }

    /**
     * observeComponents on the view model runs before the holder's own observers are attached.
     */
    override fun onInitialized() {
        viewModel.observeComponents()
        observeChildComponents()
        observeVisibility()
    }

    override fun bindItem(id: String, secondaryUid: String?, component: PageComponent?, forceRefetch: Boolean) {
        viewModel.pageComponent = component
        // A null component and an empty child list both take the fetch path; otherwise the
        // embedded children are published directly, with no database or network read.
        if (component?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, secondaryUid, forceRefetch)
        } else {
            viewModel.setUid(id, secondaryUid)
            component?.pageChildComponents?.let {
                viewModel.publishComponents(it)
            }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, forceRefetch: Boolean) {
        viewModel.setUid(id, secondaryUid)
        // Despite its name, clearPageState reads cached components from the database, so content
        // can show before any network load.
        clearPageState()
        if (forceRefetch) {
            fetchChildComponents()
        }
    }

    private fun observeChildComponents() {
        viewModel.componentsLiveData.observe(this, Observer { components ->
            if (components != null) {
                // Content shows only when the list is non-empty and its first element has
                // non-empty content; an empty list or blank first content blanks every view
                // instead.
                if (components.isNotEmpty() && !TextUtils.isEmpty(components[0].content)) {
                    val binding = binding
                    bindTitle(binding.paragraphTitle, viewModel.secondaryUid)
                    bindViewAllLink(
                        binding.seeAllText,
                        viewModel.pageComponent?.viewAll,
                        ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent)
                    ) { onViewAllClicked(it) }
                    bindImage(binding.icon, viewModel.pageComponent?.iconUrl)
                    binding.paragraphText.visibility = View.VISIBLE
                    binding.paragraphText.text = components[0]?.content
                    // The impression is logged only on this populated branch, never when the views
                    // are blanked.
                    logImpressionEvent(viewModel.uid, viewModel.secondaryUid, true, components)
                } else {
                    val binding = binding
                    bindTitle(binding.paragraphTitle, null)
                    bindViewAllLink(binding.seeAllText, null, null)
                    bindImage(binding.icon, null)
                    binding.paragraphText.visibility = View.GONE
                }
            }
        })
    }

    private fun clearPageState() {
        viewModel.fetchFromDb()
    }

    protected fun fetchChildComponents() {
        viewModel.loadComponents()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule()).onPageComponents(this)
    }

    /**
     * Removing the loadingState observers on attach means that, from then on, only
     * componentsLiveData changes what the views show.
     */
    override fun onAttach() {
        super.onAttach()
        viewModel.loadingState.removeObservers(this)
    }

    private fun observeVisibility() {
        viewModel.loadingState.observe(this, Observer {
            if (it) {
                val binding = binding
                bindTitle(binding.paragraphTitle, null)
                bindViewAllLink(binding.seeAllText, null, null)
                bindImage(binding.icon, null)
                binding.paragraphText.visibility = View.GONE
            }
        })
    }

    /**
     * The see-all click is logged before navigating to the resolved URL.
     */
    private fun onViewAllClicked(viewAllUrl: String) {
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(viewAllUrl)
    }
}
