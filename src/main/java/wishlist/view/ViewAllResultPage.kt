/*
 * Shows a product list page in Compose: an AndroidView hosts a RecyclerView of product cards, and
 * a submit button is pinned to the bottom. ViewAllResultPage unwraps the state holder into
 * AllProductsPageContent. The button's measured height is kept in remembered state and used as
 * bottom padding of the list, so the last cards can scroll clear of the button. A scroll listener
 * from attachLoadMoreListener asks for the next page when the end of the list is reached, and the
 * AndroidView update step calls notifyDataSetChanged so newly added products are shown.
 */
package wishlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.melsaren.SourceCallback
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.list.view.productcardv2.ProductCardViewItemV2
import com.jalladex.carrefouruae.landeria.R as StyleR
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.impression.composeStringResource
import app.ui.binding.UiHelpers
import theme.getColor90
import wishlist.BaseSubmitButton
import wishlist.setKeyedItems

@Composable
fun ViewAllResultPage(eventDataWrapper: ViewAllSearchResultFragment) {
    // itemsUpdateCount is read as a value here, so a change to it recomposes the page and
    // re-evaluates the button's enabled flag. isLoading is passed as a State so the scroll
    // listener reads its current value at scroll time.
    AllProductsPageContent(
        products = eventDataWrapper.products,
        itemsUpdateCount = eventDataWrapper.itemsUpdateCount.value,
        productCardListCallbacks = eventDataWrapper.productCardListCallbacks,
        onLoadMore = eventDataWrapper.onLoadMore,
        isLoading = eventDataWrapper.isLoading,
        onProductsSelectedForAddition = { eventDataWrapper.onProductsSelectedForAddition() }
    )
}

@Composable
private fun AllProductsPageContent(
    products: List<SingleSourceContract>,
    itemsUpdateCount: Int,
    productCardListCallbacks: SourceCallback,
    onLoadMore: () -> Unit,
    isLoading: State<Boolean>,
    onProductsSelectedForAddition: () -> Unit
) {
    // Button height in pixels. It starts at 0, so the list has no bottom padding until the
    // button's first layout pass reports its size.
    val addButtonHeight = remember { mutableStateOf(0) }
    // The AndroidView factory runs once, so the card binder keeps the toggle value from the first
    // composition.
    val isNewJourneySupported = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()

    Box(
        Modifier
            .background(getColor90())
            .padding(16f.dp, 8f.dp, 16f.dp, 8f.dp)
            .fillMaxSize()
    ) {
        // Converts the pixel height to dp with the current density. For example, 144 px at density
        // 3 gives 48 dp of padding.
        Box(Modifier.padding(bottom = with(LocalDensity.current) { addButtonHeight.value.toDp() })) {
            AndroidView(
                factory = { context ->

                    RecyclerView(context).apply {
                        // Must be a LinearLayoutManager, because attachLoadMoreListener casts to
                        // that type.
                        layoutManager =
                            LinearLayoutManager(context)

                        // Assigned once the adapter exists; read by the binder when cards are bound
                        var listCallbacks: SourceCallback? = null
                        // Item IDs come from the product code when it is non-blank, otherwise from
                        // the position. For example, code "A1" at index 3 gives "A1", and a blank
                        // code at index 3 gives "3". An index outside the list also falls back to
                        // the index.
                        setKeyedItems(
                                products,
                                itemIdSelector = { index ->
                                    (if (index > -1 && index < products.size) {
                                        val contract = products[index]
                                        if (!contract.productCode.isNullOrBlank()) {
                                            contract.productCode
                                        } else {
                                            index
                                        }
                                    } else {
                                        index
                                    }).toString()
                                },
                                viewFactory = { _ ->

                                    val card = ProductCardViewItemV2(context, null)
                                    card.configure(8, false, spanCount = 2, isSelectable = true)

                                    with(UiHelpers) {
                                        card.setMargins(top = StyleR.dimen.layoutMargin4)
                                    }
                                    card
                                },
                                onBind = { view: ProductCardViewItemV2, i: Int ->
                                    view.bindProduct(
                                        product =products[i],
                                        productCardCallbacks = listCallbacks,
                                        position = i,
                                        fromScreenName = "ViewAllResultPage",
                                        section = null,
                                        isSelected = false,
                                            isNewJourneySupported=isNewJourneySupported,
                                        listName = ""
                                    )
                                })
                        // Set after setKeyedItems so the notifier wraps the adapter that is in
                        // place once items are set. onBind captures the variable itself, not its
                        // value, so cards bound later get this notifier rather than null.
                        listCallbacks =
                            ProductCardListNotifier(adapter, productCardListCallbacks)
                        attachLoadMoreListener(
                            mRecyclerView = this,
                            position = null,
                            isLoading = isLoading,
                            onLoadMore = { onLoadMore() }
                        )
                    }
                }, modifier = Modifier.fillMaxWidth(), update = { view ->
                    view.adapter?.notifyDataSetChanged()
                })
        }

        // Add button at the bottom
        Box(
            modifier = Modifier.align(Alignment.BottomCenter).onGloballyPositioned {
                // Runs on each layout pass. Writing the state recomposes the list's padding box
                // with the new height.
                addButtonHeight.value =
                    it.size.height // height reserved as bottom padding of the list
            }
        ) {
            // Full width button
            BaseSubmitButton(
                modifier = Modifier.fillMaxWidth(),
                text = composeStringResource(R.string.done_tag_result),
                enabled = itemsUpdateCount > 0,
                onClick = { onProductsSelectedForAddition() },

            )
        }
    }
}

/**
 * Recomputes the counts on every scroll event. For example, 5 visible children, a first visible
 * position of 15 and 20 items in total give 5 + 15 >= 20, so onLoadMore runs. It keeps firing on
 * each scroll while the end is visible, so the caller must set isLoading to true to suppress
 * repeated requests.
 */
fun attachLoadMoreListener(
    mRecyclerView: RecyclerView,
    position: Int?, isLoading: State<Boolean>, onLoadMore: () -> Unit
) {
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisibleItemCount = 0
    // The RecyclerView must already have a LinearLayoutManager when this is called, or the cast
    // fails.
    val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
    mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            visibleItemCount = layoutManager.childCount
            totalItemCount = layoutManager.itemCount
            pastVisibleItemCount = layoutManager.findFirstVisibleItemPosition()
            // The counts above are still refreshed, but no page is requested while a load is in
            // progress.
            if (isLoading.value) {
                return
            }
            // Load the next page once the last item is visible
            if (visibleItemCount + pastVisibleItemCount >= totalItemCount) {
                onLoadMore()
            }
        }
    })
}
