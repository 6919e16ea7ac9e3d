/*
 * Shows a horizontal carousel of promotional child components inside a page list, with a header
 * (title, see-all link, icon and background) and a timed auto-scroll. Child items come either
 * directly from the bound PageComponent or from the view model's database fetch and reload. In
 * both cases they reach the adapter through componentsLiveData. initView must run first, because
 * it obtains the binding and installs the adapter that the observers cast to. The start, stop and
 * detach callbacks restart, cancel or reset the auto-scroll subscription and the set of impressed
 * positions.
 */
package obritra

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import app.components.databinding.CarouselBinding
import app.components.di.ComponentsModule
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.impression.findFirstVisiblePosition
import app.impression.getContextString
import app.logging.Logger
import schedulers.SchedulerProvider
import app.ui.binding.ThresholdSnapHelper
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.cms.feature.promotionalcomponent.adapter.PromotionalComponentAdapter
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import dravitra.PageDraviTra
import destinations.DeepLinkNavigator
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class ObriTraViewHolder(
    parent: ViewGroup,
    screenType: String,
    listId: String?
) : PromotionViewHolder<PageDraviTra>(
    R.layout.banner_page_component_recycler_view_item, parent, screenType, listId
), ItemClickListener<PageChildComponent> {

    /**
     * This is assigned in initView. Any access before that, or when no binding was found there,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CarouselBinding

    /**
     * This holds the running interval subscription. After stopAutoScroll it stays non-null but
     * disposed, which still lets startAutoScroll create a new one.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * These are the carousel positions already reported as impressions. They are kept until
     * onDetach clears them.
     */
    private val impressedPositions = arrayListOf<Int>()


    init {
        // This calls the view model's own observeComponents, not the private method below. This
        // class registers its LiveData observers later, in onInitialized.
        viewModel.observeComponents()
    }

    // Advances the carousel every 5 seconds and wraps back to the first item at the end.
    private fun startAutoScroll() {
        // The condition is true when there is no subscription yet (null != false) or the old one
        // is disposed. Repeated calls from initView and onStart2 therefore never stack a second
        // timer. With RxJava, a subscription that ended in an error also reports disposed, so it
        // can be restarted.
        if (refreshDisposable?.isDisposed != false) {
            refreshDisposable = Flowable
                .interval(5000L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.ui())
                .subscribe(
                    {
                        val findFirstVisiblePosition = binding.cmsRecyclerView.findFirstVisiblePosition()
                        // The index is compared with the last adapter index. With 4 items and
                        // first visible 3, the carousel scrolls back to 0; with first visible 1,
                        // it scrolls to 2. A missing adapter makes the target 0.
                        if (findFirstVisiblePosition == (binding.cmsRecyclerView.adapter?.itemCount?.minus(1) ?: 0)) {
                            binding.cmsRecyclerView.smoothScrollToPosition(0)
                        } else {
                            binding.cmsRecyclerView.smoothScrollToPosition(findFirstVisiblePosition + 1)
                        }
                    },
                    {
                        Logger.logError(it)
                    }
                )
        }
    }

    private fun stopAutoScroll() {
        refreshDisposable?.dispose()
    }

    private fun observeComponents() {
        // The holder itself is the lifecycle owner. A null list is ignored. A non-null list
        // rebinds the header, replaces the adapter items and re-shows the list that loading may
        // have hidden.
        viewModel.componentsLiveData.observe(this@ObriTraViewHolder, Observer {
            it?.let {
                bindComponent()
                (binding.cmsRecyclerView.adapter as PromotionalComponentAdapter).updateItems(it)
                binding.cmsRecyclerView.show()
            }
        })
    }

    private fun observeVisibility() {
        viewModel.loadingState.observe(this, Observer {
            // Only a true loading state acts: it blanks the header and hides the list. A false
            // state changes nothing here, and the list becomes visible again only when components
            // arrive.
            if (it) {
                bindTitle(binding.cmsTitleTextView, null)
                bindViewAllLink(binding.cmsSeeAllTextView, null, null)
                bindImage(binding.cmsIcon, null)
                binding.cmsRecyclerView.hide()
            }
        })
    }

    private fun onViewAllClicked(url: String) {
        // The click is logged before navigation, so it is recorded even if navigation leaves the
        // screen.
        logSeeAllClick(
            viewModel.pageComponent?.componentTemplate?.uid,
            viewModel.secondaryUid
        )
        DeepLinkNavigator.navigate(url)
    }

    private fun bindComponent() {
        // Every value comes from viewModel.pageComponent, as set by the latest bindItem call.
        bindTitle(binding.cmsTitleTextView, viewModel.secondaryUid)
        bindViewAllLink(
            binding.cmsSeeAllTextView,
            viewModel.pageComponent?.viewAll,
            ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent),
            ::onViewAllClicked
        )
        bindImage(binding.cmsIcon, viewModel.pageComponent?.iconUrl)
        UiHelpers.setupBanner(binding.root, viewModel.pageComponent?.backgroundColor,
            viewModel.pageComponent?.backgroundImage,
            viewModel.pageComponent?.renderBackgroundColor ?: false,
            hashMapOf("component_id" to viewModel.uid, "image_url" to viewModel.pageComponent?.backgroundImage)
        )
    }

    override fun initView(view: View) {
        // The binding is looked up on the item's root view. If none is attached, the lateinit
        // access on the next statement throws.
        DataBindingUtil.getBinding<CarouselBinding>(itemView.rootView)?.let {
            binding = it
        }
        binding.cmsRecyclerView.contentDescription =
            view.context.getContextString(R.string.monetization_recycler_content_description)
        binding.cmsRecyclerView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // Disabling the animator means updateItems replaces content without change animations.
        binding.cmsRecyclerView.itemAnimator = null
        binding.cmsRecyclerView.adapter = PromotionalComponentAdapter(this)
        binding.cmsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // An impression is recorded only when scrolling settles, and only for the first
                // visible item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = recyclerView.findFirstVisiblePosition()
                    trackItemImpression(position)
                }
            }
        })
        ThresholdSnapHelper(view.context).attachToRecyclerView(binding.cmsRecyclerView)
        startAutoScroll()
    }

    override fun bindItem(
        id: String,
        secondaryUid: String?,
        component: PageComponent?,
        forceRefresh: Boolean
    ) {
        viewModel.pageComponent = component
        // A component with null or empty children is loaded through bind2 (database, with an
        // optional reload). Otherwise its children are published directly and nothing is fetched.
        if (component?.pageChildComponents.isNullOrEmpty()) {
            bind2(id, secondaryUid, forceRefresh)
        } else {
            viewModel.setUid(id, secondaryUid)
            component?.pageChildComponents?.let {
                viewModel.publishComponents(it)
            }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, forceRefresh: Boolean) {
        viewModel.setUid(id, secondaryUid)
        fetchComponents()
        // When forceRefresh is set, the database read is followed by loadComponents.
        if (forceRefresh) {
            requestRefresh()
        }
    }

    fun fetchComponents() {
        viewModel.fetchFromDb()
    }

    protected fun requestRefresh() {
        viewModel.loadComponents()
    }

    // Logs an impression only once per position.
    fun trackItemImpression(position: Int) {
        viewModel.componentsLiveData.value?.let {
            // The check rejects -1 and out-of-range indexes, so with 3 items, position 3 is
            // skipped.
            if (position > -1 && it.size > position && !impressedPositions.contains(position)) {
                logImpressionEvent(
                    viewModel.uid,
                    viewModel.secondaryUid,
                    true,
                    it,
                    position,
                    false
                )
                impressedPositions.add(position)
            }
        }
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule()).onComponentsChanged(this)
    }

    /**
     * A null component is ignored. Navigation happens only when the component resolves to a
     * non-null link.
     */
    override fun onItemClick(v: View, component: PageChildComponent?, position: Int) {
        component?.let {
            logClickEvent(
                viewModel.uid,
                viewModel.secondaryUid,
                true,
                position,
                listOf(it)
            )
            ComponentLinkHelper.resolveComponentLink(it)?.let {
                DeepLinkNavigator.navigate(it)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        stopAutoScroll()
        // Clearing lets positions be reported again after the holder is reattached.
        impressedPositions.clear()
    }

    override fun onStart2() {
        super.onStart2()
        // Position 0 is reported on every start, whatever the current scroll position. Nothing is
        // logged until componentsLiveData holds a list.
        trackItemImpression(0)
        startAutoScroll()

    }

    override fun onStop2() {
        super.onStop2()
        // Disposing here stops the timer while stopped, and onStart2 restarts it.
        stopAutoScroll()
    }

    /**
     * Both observers are registered here, so LiveData updates only reach this holder after
     * initialization.
     */
    override fun onInitialized() {
        observeComponents()
        observeVisibility()
    }
}
