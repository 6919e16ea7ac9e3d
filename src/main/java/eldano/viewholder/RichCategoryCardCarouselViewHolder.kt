/*
 * Hosts a Compose carousel of rich category cards inside a ComposeView and feeds it from the view
 * model's componentsLiveData. bindItem stores the title and page component and bumps bindVersion.
 * It then either publishes the page component's own children or, when there are none, sets the uid
 * and reloads through bind2. Each emission first updates the analytics tracker's context and then
 * writes the shared components state that the composable reads. Card clicks log an analytics event
 * and then navigate through DeepLinkNavigator; the view-all link logs a see-all click first.
 */
package eldano.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.PromotionTracker
import app.cms.viewmodel.WishListPageViewModel
import app.components.databinding.ComposeViewBinding2
import app.components.modules.ServiceModule
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import destinations.DeepLinkNavigator
import javax.inject.Inject
import eldano.composable.RichCategoryCardCarouselComposable
import eldano.viewmodel.RichCategoryCardStateViewModel

@Suppress("OVERRIDE_DEPRECATION")
class RichCategoryCardCarouselViewHolder(parent: ViewGroup, screenType: String, list: String?) :
    PromotionViewHolder<WishListPageViewModel>(
        R.layout.compose_view_interop, parent, screenType, list
    ) {

    /**
     * Field-injected, and passed to the composable as its view model in initView.
     */
    @Inject
    lateinit var richCategoryCardStateViewModel: RichCategoryCardStateViewModel
    lateinit var binding: ComposeViewBinding2
    /**
     * Kept as a field because bindCarouselItems reports it as the item list type.
     */
    private val screenType: String = screenType

    private var title: String? = null

    private val bindVersion = mutableStateOf(0)

    /**
     * Built from the parent's context, reconfigured on every emission and fed visibility events
     * from the composable.
     */
    private val analyticsTracker = PromotionTracker(parent.context)

    lateinit var components: MutableState<List<PageChildComponent>>

    init {
        viewModel.observeComponents()
    }

    private fun observeComponents() {
        // Uses this holder as the lifecycle owner and ignores null emissions. The tracker gets the
        // new list before components.value changes, so its context is already set when the
        // carousel recomposes.
        viewModel.componentsLiveData.observe(this, Observer { it?.let {
            bindCarouselItems(it)
            components.value = it
        } })
    }

    private fun refreshContent() {
        // Reloads from the database using the uid set just before by setUid.
        viewModel.fetchFromDb()
    }

    private fun openViewAll(it: String) {
        // The template uid and secondaryUid may both be null when no page component is set.
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(it)
    }

    /**
     * Overwrites the tracker's whole context on each emission; the list position is
     * adapterPosition at that moment.
     */
    private fun bindCarouselItems(it: List<PageChildComponent>) {
        analyticsTracker.setPageComponents(it)
        analyticsTracker.setCurrentCategory(getListId())
        analyticsTracker.setScreenType(viewModel.uid)
        analyticsTracker.setCategories(viewModel.secondaryUid)
        analyticsTracker.setScreenName("rich_card_carousel")
        analyticsTracker.setItemListType(screenType)
        analyticsTracker.setListPosition(this.adapterPosition)

    }

    override fun initView(view: View) {
        binding = DataBindingUtil.getBinding<ComposeViewBinding2>(
            itemView.rootView
        ) as ComposeViewBinding2
        // The same MutableState instance is handed to the composable, so later writes to
        // components.value recompose the carousel without calling setContent again. title is a
        // plain field and is read during composition, so assigning it alone does not trigger
        // recomposition; bindItem bumps bindVersion so the header data is read again.
        binding.composeView.setContent {
            // Read only so that the composition depends on bindVersion and runs again when
            // bindItem increments it.
            bindVersion.value
            RichCategoryCardCarouselComposable(onClick = { component, position ->
                navigateTo(component, position)
            }, onTriggerEvent = { visible, triggered ->
                forwardAnalytics(visible, triggered)
            }, viewModel = richCategoryCardStateViewModel,
                title = title,
                viewAllLabel = viewModel.pageComponent?.viewAll,
                viewAllRoute = ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
                onViewAllClick = {
                    openViewAll(it)
                }, components = components,
                iconUrl = viewModel.pageComponent?.iconUrl
            )
        }
    }

    override fun bindItem(
        id: String,
        title: String?,
        pageComponent: PageComponent?,
        subPageClicked: Boolean
    ) {
        this.title = title
        viewModel.pageComponent = pageComponent
        bindVersion.value = bindVersion.value + 1
        // A null page component or one with no children goes through bind2, which reads from the
        // database and also calls loadComponents when subPageClicked is true. Otherwise the
        // children are published directly and nothing is fetched.
        if (pageComponent?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, title, subPageClicked)
        } else {
            viewModel.setUid(id, title)
            pageComponent?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }
    override fun bind2(id: String, title: String?, subPageClicked: Boolean) {
        // The uid is set first so that fetchFromDb and loadComponents both use it.
        viewModel.setUid(id, title)
        refreshContent()
        if (subPageClicked) {
            loadData()
        }
    }

    protected fun loadData() {
        // Called only from bind2, and only when subPageClicked is true.
        viewModel.loadComponents()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ServiceModule()).registerCmsListener(this)
    }

    fun navigateTo(comp: PageChildComponent?, pos: Int) {
        // A null component is ignored and nothing is logged.
        comp ?: return
        logClickEvent(
            viewModel.uid, viewModel.secondaryUid, false, pos, listOf(comp), "rich_card_carousel"
        )
        // The click is logged even when no link resolves; in that case navigation is skipped.
        val routeTo = ComponentLinkHelper.resolveComponentLink(comp) ?: return
        DeepLinkNavigator.navigate(routeTo)
    }

    fun forwardAnalytics(visibleItemsPosition: List<Int>, triggeredItems: List<Int>) {
        analyticsTracker.trackVisibleItems(visibleItemsPosition, triggeredItems)
    }

    override fun onInitialized() {
        // components is created before the observer is registered, so the state holder exists
        // before any value can be delivered.
        components = mutableStateOf(emptyList<PageChildComponent>())
        observeComponents()
    }
}
