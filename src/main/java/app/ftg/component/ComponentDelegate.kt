/*
 * Builds the list delegate that draws each FtgComponentResponse.Item as a titled horizontal
 * RecyclerView, choosing the adapter and layout from the item's mobileComponentType string. Each
 * bind sets the title and CTA, reconfigures the recycler view and installs a fresh adapter;
 * product types first get placeholder entries and are then updated from LiveData supplied by
 * productItemCallback. The holder's coroutine scope and the LiveData observer's remover are kept
 * in local variables that the bind and lifecycle lambdas share. onStart and onStop drive
 * auto-scrolling for the banner carousel, and onDestroy detaches the adapter and cancels the
 * scope.
 */
package app.ftg.component

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.adapter2.AdapterCallback
import carousel3.AutoScrollCarousel
import carousel3.DefaultCarouselPresenter
import carousel3.SingleSourceCarouselPresenter
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import app.elbelia.databinding.AbstractHomeBinding
import delegates.AbstractDelegate
import delegates.AdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.ftg.loaders.FtgProductsLoader
import listdelegate.DelegateListResult
import app.logging.Logger2
import app.zalbezo.GarriRixLoader
import app.impression.getContextString
import app.ui.binding.ThresholdSnapHelper
import app.ui.binding.UiHelpers
import app.ui.binding.setVisibleOrGone
import util.ComponentUtils

class ComponentDelegate(
    val callback: AdapterCallback<FtgComponentResponse.Item>,
    private val categoryItemCallback: AdapterCallback<FtgComponentResponse.Item.SubItem>,
    private val productItemCallback: AdapterCallback<GarriRixItem>,
    private val monetizationItemCallback: AdapterCallback<FtgComponentResponse.Item.SubItem>
) :
    AbstractDelegate<FtgComponentResponse.Item>() {

    /**
     * Any SnapHelper already attached is detached before a new ThresholdSnapHelper is attached,
     * because RecyclerView throws IllegalStateException when a SnapHelper is attached while an
     * OnFlingListener is set. The same view is reconfigured on every bind.
     */
    private fun RecyclerView.applyHomeLayout() {
        (onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
        // Also clears a fling listener that is not a SnapHelper, so the attach below cannot fail.
        onFlingListener = null
        ThresholdSnapHelper(context).apply {
            attachToRecyclerView(this@applyHomeLayout)
        }
        // Lets items scroll through the padding area instead of being cut off at the padded edge.
        clipToPadding = false
        // With no animator, each submitList swaps the rows without change animations.
        itemAnimator = null
        UiHelpers.clearItemDecorations(this)
        layoutManager = LinearLayoutManager(this@applyHomeLayout.context, RecyclerView.HORIZONTAL, false)
        // ComponentUtils receives 16dp for the leading side and 8dp for the trailing side; the
        // first value it returns becomes left padding and the second becomes right padding.
        val padding = ComponentUtils.resolveHorizontalPadding(
            Pair(UiHelpers.dpToPxSystem(16), UiHelpers.dpToPxSystem(8))
        )
        setPadding(padding.first, 0, padding.second, 0)
    }

    /**
     * Same horizontal setup with 8dp on both sides, but it does not touch the fling listener or
     * snapping.
     */
    private fun RecyclerView.applyCompactLayout() {
        clipToPadding = false
        itemAnimator = null
        UiHelpers.clearItemDecorations(this)
        layoutManager = LinearLayoutManager(this@applyCompactLayout.context, RecyclerView.HORIZONTAL, false)
        val padding = ComponentUtils.resolveHorizontalPadding(
            Pair(UiHelpers.dpToPxSystem(8), UiHelpers.dpToPxSystem(8))
        )
        setPadding(padding.first, 0, padding.second, 0)
    }

    private fun logMessage(message: String) {
        // Prefixes the class's simple name, so onStart for a DEALS item logs
        // "ComponentDelegate-onStart-DEALS".
        Logger2.log("${ComponentDelegate::class.java.simpleName}-$message")
    }

    fun createDelegate(): DelegateListResult<List<FtgComponentResponse.Item>> = AdapterDelegate<FtgComponentResponse.Item>(
        onCreateBinding = { inflater, parent -> AbstractHomeBinding.inflate(inflater, parent, false) },
        isForViewType = { item, _, _ -> item is FtgComponentResponse.Item },
        onBindViewHolder = adapterDelegate@{
            binding.ftgTvCta.setOnClickListener {
                callback.bindItem(item)
            }
            // Set on each bind and read later by onStart and onDestroy; it is null until bind has
            // run.
            var scope: CoroutineScope? = null
            // Holds a lambda that detaches the current LiveData observer, so the next bind can
            // release it.
            var removeItemsObserver: (() -> Unit)? = null
            bind {
                // Stops the previous bind's LiveData from pushing lists into an adapter that is
                // about to be replaced.
                removeItemsObserver?.invoke()
                removeItemsObserver = null
                val componentType = item.mobileComponentType
                logMessage("afterOnBind-${componentType}")
                scope = this.scope
                binding.ftgTvTitle.text = item.name
                // hideTitle hides both the title and the CTA.
                binding.ftgTvTitle.setVisibleOrGone(!item.hideTitle)
                binding.ftgTvCta.setVisibleOrGone(!item.hideTitle)
                // Types not listed here update only the title and CTA; the recycler view keeps
                // whatever adapter and layout it already has.
                when (componentType) {
                    "DEALS",
                    "PopularItems",
                    -> {
                        binding.ftgRecyclerView.apply {
                            applyHomeLayout()
                            val adapter = GarriRixLoader(productItemCallback)
                                .apply {
                                    // Each value becomes a placeholder key, so ids 7 and 9 give
                                    // "7_index" and "9_index". buildProductItems turns these into
                                    // the first list that is shown before live data arrives.
                                    val calculatedList = item.values
                                        .map { "${it.id}_index" }
                                    submitList(
                                        ComponentUtils.buildProductItems(componentType, calculatedList)
                                    )
                                }
                            binding.ftgRecyclerView.adapter = adapter
                            // Product updates are observed only once a coroutine scope is available
                            scope?.let {
                                val itemsLiveData = productItemCallback
                                    .createItemsLiveData(item)
                                // The holder is the lifecycle owner, and each emission replaces
                                // the whole list in this adapter.
                                itemsLiveData.observe(this@adapterDelegate, adapter::submitList)
                                removeItemsObserver = { itemsLiveData.removeObservers(this@adapterDelegate) }
                            }
                        }
                    }
                    "HOME_BANNER" -> {
                        binding.ftgRecyclerView.apply {
                            applyHomeLayout()
                            // Auto-scrolling does not begin here; it starts in onStart.
                            val adapter = AutoScrollCarousel(categoryItemCallback)
                            adapter.submitList(item.values)
                            binding.ftgRecyclerView.adapter = adapter
                        }
                    }
                    "LASTORDER" -> {
                        // The item's name is replaced by a localized "order again" string for this
                        // type.
                        binding.ftgTvTitle.text = getContextString(context, R.string.ftg_order_again)

                        binding.ftgRecyclerView.apply {
                            applyCompactLayout()
                            binding.ftgTvTitle.text = getContextString(this@adapterDelegate.context, R.string.ftg_order_again)
                            // Uses FtgProductsLoader with the compact layout, but is fed the same
                            // way as the DEALS branch: placeholders first, then live data.
                            val adapter = FtgProductsLoader(productItemCallback)
                                .apply {

                                    val calculatedList = item.values
                                        .map { "${it.id}_index" }
                                    submitList(
                                        ComponentUtils.buildProductItems(componentType, calculatedList)
                                    )
                                }
                            binding.ftgRecyclerView.adapter = adapter
                            scope?.let {
                                val itemsLiveData = productItemCallback
                                    .createItemsLiveData(item)
                                itemsLiveData.observe(this@adapterDelegate, adapter::submitList)
                                removeItemsObserver = { itemsLiveData.removeObservers(this@adapterDelegate) }
                            }
                        }
                    }

                    "CATEGORIES" -> {
                        binding.ftgRecyclerView.apply {
                            applyCompactLayout()
                            // Category values go straight to the carousel with no placeholder step
                            // or live updates.
                            val adapter = DefaultCarouselPresenter(categoryItemCallback)
                            adapter.submitList(item.values)
                            binding.ftgRecyclerView.adapter = adapter
                        }
                    }
                    "MONETIZATION" -> {
                        binding.ftgRecyclerView.apply {
                            applyHomeLayout()
                            // Monetization values use their own callback and the snapping home
                            // layout.
                            val adapter = SingleSourceCarouselPresenter(monetizationItemCallback)
                            adapter.submitList(item.values)
                            binding.ftgRecyclerView.adapter = adapter
                        }

                    }
                    else -> {}
                }
            }
            onStart {
                logMessage("onStart-${item.mobileComponentType}")
                // Passes the view and the scope captured at the last bind; the scope is null if
                // bind has not yet run.
                if (binding.ftgRecyclerView.adapter is AutoScrollCarousel)
                    (binding.ftgRecyclerView.adapter as AutoScrollCarousel).startAutoScroll(
                        binding.ftgRecyclerView,
                        scope
                    )
            }
            // The as? cast gives null for any other adapter type, so no call is made for
            // non-banner components.
            onStop {
                logMessage("onStop-${item.mobileComponentType}")
                (binding.ftgRecyclerView.adapter as? AutoScrollCarousel)?.stopAutoScroll()
            }
            onDestroy {
                logMessage("onDestroy-${item.mobileComponentType}")
                // Detaching the adapter lets the recycler view release its item views.
                binding.ftgRecyclerView.adapter = null
                // Cancels the scope captured at bind, which also ends any auto-scroll running in
                // it.
                scope?.cancel()
            }
        }, isRequiredListType = true
    )
}
