/*
 * Shows a list of page child components through a Compose view held in this view holder. bindItem
 * either publishes existing children to the ComponentsPresenter or has it fetch them; presenter
 * LiveData then updates the MutableState read by DaldaNorCompose. Clicks in the composable log
 * analytics and open resolved deep links.
 */
package daldanor.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import app.analytics.tracker.AnalyticsTracker
import app.ad.criteo.ComponentLinkHelper
import app.components.databinding.ComposeViewBinding
import app.components.injection.ComponentsModule
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import daldanor.view.compose.DaldaNorCompose
import daldanor.viewmodel.ComponentsPresenter
import destinations.DeepLinkNavigator

class DaldaNorViewHolder(
    parent: ViewGroup,
    screenType: String,
    componentKey: String?
) : PromotionViewHolder<ComponentsPresenter>(R.layout.compose_view_interop, parent,screenType,componentKey) {

    override fun onInitialized() {
        observeViewModel()
        components = mutableStateOf(listOf())
    }

    lateinit var binding: ComposeViewBinding
    lateinit var components: MutableState<List<PageChildComponent>>
    private  val  couponScreenType = screenType

    init {
        viewModel.observeComponents()
        initView(itemView)
    }

    private fun showLoading() {
        viewModel.fetchFromDb()
    }

    private fun TrackingCouponBanner(eventName: String, productName: String?) {
        AnalyticsTracker.trackAction(
            binding.root.context,
            eventName,
            productName ?: ""
        )
    }

    /**
     * All composable analytics use one fixed event name with the label as product name; a null
     * label is sent as an empty string.
     */
    private fun logDaldaNorEvent(label: String) {
        TrackingCouponBanner("first_user_coupon_banner_clicked", label)
    }

    private fun observeViewModel() {
        // True empties the list until new components arrive; false leaves it unchanged.
        viewModel.loadingState.observe(this) {
            if (it) components.value = emptyList()
        }

        viewModel.componentsLiveData.observe(this) {
            // Null emissions keep the current list; each non-null one replaces it and logs an
            // impression.
            if (it==null) return@observe
            components.value = it
            logImpressionEvent(viewModel.uid,viewModel.secondaryUid,false,it)
        }
    }

    override fun initView(view: View) {
         // Reuses the binding already on the root view; the !! throws if there is none.
         binding = DataBindingUtil.getBinding<ComposeViewBinding>(itemView.rootView)!!
        // The MutableState is passed whole, so later writes to components.value recompose the list
        // without another setContent.
        binding.composeView.setContent {
            DaldaNorCompose(
                navigate = this::navigate,
                list = components,
                logGa = this::logDaldaNorEvent
            )
        }
    }

    private fun loadMore() {
        viewModel.loadComponents()
    }

    override fun bindItem(
        id: String,
        moduleKey: String?,
        pageComponent: PageComponent?,
        isFirstLoading: Boolean
    ) {
        viewModel.pageComponent = pageComponent
        // A null pageComponent yields null here, so a missing page and an empty child list both go
        // to bind2, with isFirstLoading as the refresh flag.
        pageComponent?.pageChildComponents.let {
            if (it.isNullOrEmpty()) {
                bind2(id,moduleKey,isFirstLoading)
                return
            }
                viewModel.setUid(id,moduleKey)
                pageComponent?.pageChildComponents?.let { components-> viewModel.publishComponents(components) }
        }
    }

    /**
     * fetchFromDb always runs; loadComponents is added only when isRefresh is true.
     */
    override fun bind2(id: String, secondaryUid: String?, isRefresh: Boolean) {
        viewModel.setUid(id,secondaryUid)
        showLoading()
        if (isRefresh) {
            loadMore()
        }
    }

    /**
     * Null items are ignored; the click is logged under "quick_links" with its index, and
     * navigation happens only when a link resolves.
     */
    fun navigate(pageChildComponent: PageChildComponent?, index: Int) {
        pageChildComponent ?: return
        logClickEvent(viewModel.uid,viewModel.secondaryUid,false,index, listOf(pageChildComponent),"quick_links")

        val nextUrl = ComponentLinkHelper.resolveComponentLink(pageChildComponent)

        if (nextUrl != null) {
            DeepLinkNavigator.navigate(nextUrl)
        }
    }

    override fun injectComponent(viewHolderComponent:ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule())
            .onResult(this)
    }
}
