/*
 * Shows a horizontal carousel of page child components from the view model and advances it by one
 * item every five seconds while the screen is active. bindItem pushes child components already on
 * the page component straight to the view model. Otherwise it falls back to bind2, which sets the
 * ids, calls fetchFromDb and, when forced, loadComponents. In onInitialized, two LiveData
 * observers redraw the header, adapter items and visibility from the component list and the
 * loading flag. Lifecycle callbacks start and stop one interval subscription kept in
 * autoScrollDisposable; item clicks send an analytics event, log the click and follow the item's
 * deep link.
 */
package app.cms.leaflet

import cms.CmsService
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.analytics.FirebaseEvents
import app.base.AppComponentHolder
import app.components.databinding.AbstractCarouselBinding
import app.components.di3.ComponentsModule
import app.country.CountryConfigManager
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.findFirstVisiblePosition
import app.impression.getContextString
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import com.jalladex.cms.feature.promotionalcomponent.adapter.PromotionalComponentAdapter as LeafletAdapterV2
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import destinations.DeepLinkNavigator
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.TimeUnit
import app.logging.Logger2
import analytics.AnalyticsTracker
import schedulers.SchedulerProvider

class LeafletPageViewHolder(
    parent: ViewGroup,
    private val screenType: String
) : PromotionViewHolder<CmsService>(R.layout.page_component_recycler_view_item, parent, screenType),
    ItemClickListener<PageChildComponent> {

    /**
     * Holds the running auto-scroll subscription, so that onStart2 and onResume2 both calling
     * startAutoScroll still leave only one timer.
     */
    private var autoScrollDisposable: Disposable? = null
    /**
     * Set in initView; reading it before a successful bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractCarouselBinding

    init {
        viewModel.observeComponents()
    }

    override fun initView(view: View) {
        // The binding is looked up on the root view; it is kept from an earlier call when none is found
        val rootBinding = DataBindingUtil.bind<AbstractCarouselBinding>(
            this.itemView.rootView
        )
        if (rootBinding != null) {
            binding = rootBinding
        }

        binding.cmsRecyclerView.contentDescription = view.context.getContextString(
            R.string.leaflet_recycler_content_description
        )

        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.cmsRecyclerView.layoutManager = layoutManager
        binding.cmsRecyclerView.itemAnimator = null
        // The holder is the adapter's click listener, so item taps arrive in onItemClick.
        binding.cmsRecyclerView.adapter = LeafletAdapterV2(this)
    }

    override fun bindItem(id: String, secondaryUid: String?, pageComponent: PageComponent?, force: Boolean) {
        viewModel.pageComponent = pageComponent
        
        val childComponents = pageComponent?.pageChildComponents
        // A null page component and an empty child list both take the bind2 path.
        if (childComponents.isNullOrEmpty()) {
            bind2(id, secondaryUid, force)
        } else {
            viewModel.setUid(id, secondaryUid)
            // Children already carried by the page component are published directly, skipping
            // clearViewModelState and refreshData.
            pageComponent?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, force: Boolean) {
        viewModel.setUid(id, secondaryUid)
        // Without force, only fetchFromDb is called; force adds a loadComponents call.
        clearViewModelState()
        if (force) {
            refreshData()
        }
    }

    fun refreshData() {
        viewModel.loadComponents()
    }

    fun clearViewModelState() {
        viewModel.fetchFromDb()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule())
            .onComponentsReady(this)
    }

    override fun onItemClick(v: View, item: PageChildComponent?, position: Int) {
        if (item != null) {
            sendStoreEvent()
            // The clicked item is passed as a one-element list together with its adapter position.
            logClickEvent(viewModel.uid, viewModel.secondaryUid, true, position, listOf(item))
            val deepLink = item.ctaUrlMobile
            // Items without ctaUrlMobile are still counted and logged but open nothing.
            if (deepLink != null) {
                DeepLinkNavigator.navigate(deepLink)
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        cancelAutoScroll()
    }

    override fun onDetach() {
        super.onDetach()
        cancelAutoScroll()
    }

    override fun onResume2() {
        super.onResume2()
        startAutoScroll()
    }

    override fun onStart2() {
        super.onStart2()
        startAutoScroll()
    }

    override fun onStop2() {
        super.onStop2()
        cancelAutoScroll()
    }

    override fun onInitialized() {
        observeChildComponents()
        observeLoading()
    }

    private fun startAutoScroll() {
        val disposable = autoScrollDisposable
        // A subscription that is still live is kept; a null or disposed one is replaced below.
        if (disposable != null && !disposable.isDisposed) {
            return
        }
        // observeOn moves each tick to the main thread because autoScroll touches views; errors
        // are only logged.
        autoScrollDisposable = Flowable
            .interval(5000L, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { autoScroll() }, 
                { Logger2.log(it) }
            )
    }

    private fun sendStoreEvent() {
        // A missing country or store id silently skips the analytics event, while the click still
        // logs and navigates.
        val country = CountryConfigManager.loadSelectedCountry(AppComponentHolder.get()) ?: return
        val storeId = country.storeId ?: return
        val eventName = FirebaseEvents.viewCatalogClickedEvent(screenType, storeId, CountryConfigManager.getDefaultCurrencyCode())
        AnalyticsTracker.getInstance(AppComponentHolder.get()).trackEvent(eventName)
    }

    // Moves on by one item, or back to the start once the last item is reached
    private fun autoScroll() {
        val firstVisiblePosition = binding.cmsRecyclerView.findFirstVisiblePosition()
        // With five items, lastPosition is 4: first visible 4 scrolls to 0, first visible 2
        // scrolls to 3. With no adapter, lastPosition is 0.
        val lastPosition = binding.cmsRecyclerView.adapter?.let { it.itemCount - 1 } ?: 0
        
        if (firstVisiblePosition == lastPosition) {
            binding.cmsRecyclerView.smoothScrollToPosition(0)
        } else {
            binding.cmsRecyclerView.smoothScrollToPosition(firstVisiblePosition + 1)
        }
    }

    private fun observeChildComponents() {
        viewModel.componentsLiveData.observe(this) { components ->
            components?.let {
                // An empty list clears the header but leaves the recycler's visibility and adapter
                // items as they were.
                if(it.isNotEmpty()){
                    binding.cmsTitleTextView.bindTitle(viewModel.secondaryUid)
                    val link = ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent)
                    binding.cmsSeeAllTextView.bindViewAllLink(viewModel.pageComponent?.viewAll, link, this::onViewAllClicked)
                    binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
                    binding.cmsRecyclerView.show()
                    (binding.cmsRecyclerView.adapter as LeafletAdapterV2).updateItems(it)
                }else{
                    binding.cmsTitleTextView.bindTitle(null)
                    binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                    binding.cmsIcon.bindImage(null)
                }
                // Tracking runs for empty and non-empty lists alike; a null list skips the whole
                // block.
                trackOnLayoutAndScroll(binding.cmsRecyclerView, viewModel.uid, viewModel.secondaryUid, "deals", true, it)
            }
        }
    }

    private fun observeLoading() {
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                binding.cmsRecyclerView.hide()
                binding.cmsTitleTextView.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
            }
        }
    }

    private fun onViewAllClicked(link: String) {
        // Logs the component template's uid rather than viewModel.uid.
        logSeeAllClick(viewModel.pageComponent?.componentTemplate?.uid, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(link)
    }

    private fun cancelAutoScroll() {
        // The field keeps the disposed object, which startAutoScroll detects through isDisposed
        // before creating a new timer.
        autoScrollDisposable?.dispose()
    }
}
