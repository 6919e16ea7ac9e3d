/*
 * Shows an order summary driven by the view model's resource state: a swipe-to-refresh column
 * lists the order's items under a header and above a footer once an order has loaded. Each new
 * Success stores the order, calls NavigationUtils.vibrate() when the iiko status differs from the
 * last one seen (unless it is now "Closed"), and clears the refresh and error flags. Each new
 * Error switches the footer to its error layout and passes the error to onError. Pull-to-refresh
 * only sets the refreshing flag and calls onRetry, so a new state has to come back through
 * resourceState.
 */
package ftg.orderdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.galrilia.FtgCartViewModel
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation
import com.cysanex.base.model.error.ErrorEntity
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.base.compose.ComposeProgressBar
import app.instore.InstoreOrderItem
import app.instore2.FtgOrderLazyColumn
import app.injection3.OrderStatusViewModel
import instore.orderdetails.ui.renderPaymentInfo
import app.impression.composeFormattedStringResource
import instore.summary.ui.InStoreSummaryForError
import instore.summary.ui.InstoreSummaryBottomItem
import app.theme2.AppColors

@Composable
fun FtgOrderSummaryScreen(
    ftgOrderDetailsViewModel: OrderStatusViewModel,
    ftgSharedViewModel: FtgCartViewModel,
    operation: Operation,
    ctaText: String,
    vatString: String,
    modifier: Modifier = Modifier,
    onCtaClick: () -> Unit = {},
    onError: (ErrorEntity) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    val resultState by ftgOrderDetailsViewModel.resourceState
    // Kept outside the when so the last loaded order stays on screen during a later Loading or
    // Error state; it starts null, so no list is drawn until the first Success.
    val orderItemState = remember { mutableStateOf<InstoreOrderItem?>(null) }
    // Set by pull-to-refresh and cleared by both Success and Error; while true, the Loading branch
    // skips the progress bar because the swipe indicator is already showing.
    var isRefreshing by remember { mutableStateOf(false) }
    var isFromOrderList by remember { mutableStateOf(false) }
    // True after an Error and false after a Success; Footer receives it as isError to pick its
    // layout.
    var showCTA by remember { mutableStateOf(false) }
    // Keeps the last known order status so that a status change in a new response can be detected
    var previousStatus by remember { mutableStateOf("") }
    // Rebuilt from isRefreshing on each recomposition, so the indicator follows the flag.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)


    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            isRefreshing = true
            onRetry()
        }
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val orderItem = orderItemState.value
            if (orderItem != null) {
                FtgOrderLazyColumn(
                    orders = orderItem.items,
                    modifier = Modifier.weight(1f),
                    showStatus = true,
                    headerContent = {
                        Header(
                            orderItem = orderItem,
                            isFromOrderList = isFromOrderList
                        )
                    },
                    store = orderItem.store,
                    status = orderItem.statusInString,
                    isTakeaway = orderItem.summary.isPickup
                )
                Footer(
                    orderItem = orderItem,
                    ctaText = ctaText,
                    onCtaClick = onCtaClick,
                    vatString = vatString,
                    isError = showCTA
                )
            }

            // This runs during composition; the Success and Error work is keyed on the state, so
            // it repeats only when a new state arrives.
            when (resultState) {
                is Resource.Loading -> {
                    // On first load isRefreshing is false, so the bar shows; after a pull it is
                    // true, so only the swipe indicator shows.
                    if (!isRefreshing) {
                        ComposeProgressBar()
                    }
                }
                is Resource.Success -> {
                    // Keyed on resultState, so this block reruns only for a new Success object,
                    // not on every recomposition.
                    LaunchedEffect(resultState) {
                    // Status comparison logic
                    orderItemState.value = (resultState as Resource.Success<InstoreOrderItem>).data
                    val currentStatus = orderItemState.value?.iikoOrderStatus
                    // Example: the previous status is "Cooking". A new "Ready" vibrates. A new
                    // "Closed" does not vibrate, but it is still stored below.
                    if(currentStatus != "Closed") {

                        // An empty previousStatus means no earlier status was recorded, so the
                        // first loaded order never vibrates.
                        if(previousStatus.length > 0) {
                            // Compare the status. If different, perform the UI change.
                            if (previousStatus != orderItemState.value?.iikoOrderStatus) {
                                NavigationUtils.vibrate()

                            }
                        }
                    }

                    //Updating the status
                    orderItemState.value?.iikoOrderStatus?.let {
                        // Only a non-null status overwrites the stored one; a null status keeps
                        // the old value for the next comparison.
                        previousStatus = it
                    }

                    // Update the screen state and the shared view model
                    var fromOrderList : Boolean = false
                    // Only an OrderDetail operation carries this flag; every other operation
                    // leaves it false.
                    if (operation is Operation.OrderDetail) {
                        fromOrderList = operation.isFromOrderList
                    }
                    isFromOrderList = fromOrderList
                    showCTA = false
                    isRefreshing = false
                    ftgSharedViewModel.clearInstruction()
                    }
                }

                is Resource.Error -> {
                    // Keyed on the error state, so onError fires once for each new error instance.
                    LaunchedEffect(resultState) {
                    // Any order loaded earlier stays visible, but its footer switches to the error
                    // layout.
                    showCTA = true
                    onError((resultState as Resource.Error<InstoreOrderItem>).errorEntity)
                    isRefreshing = false
                    }
                }
            }


        }
    }
}

@Composable
private fun Header(
    orderItem: InstoreOrderItem,
    isFromOrderList: Boolean
) {
    Column(
        modifier = Modifier
            .background(
                AppColors.color73
            )
    ) {
        orderItem.payment?.let { renderPaymentInfo(it) }
        // The store's date is passed as the date the status view shows.
        FtgOrderStatusView(orderItem, orderItem.store.date, isFromOrderList)
    }
}

@Composable
private fun Footer(
    orderItem: InstoreOrderItem,
    ctaText: String,
    onCtaClick: () -> Unit,
    vatString: String,
    isError: Boolean = false
) {

    // total comes from grandTotal and subtotal from totalOrderPrice; both layouts show total as
    // itemsTotalPrice.
    var total = InStoreHelper.formatPrice(orderItem.summary.grandTotal)
    var totalQuantity: Int = orderItem.summary.totalItems
    var subtotal: String = InStoreHelper.formatPrice(orderItem.summary.totalOrderPrice)

    // The earned points are formatted like a price and filled into the instore_share_pts string
    // template.
    val p = composeFormattedStringResource(
        R.string.instore_share_pts,
        InStoreHelper.formatPrice(orderItem.summary.earnedPoints)
    )

    // The error layout gets only the item count, the total and the CTA, with no points, VAT or
    // burned amount.
    if (isError) {
        InStoreSummaryForError(
            count = totalQuantity,
            itemsTotalPrice = total,
            ctaText = ctaText,
            onClick = onCtaClick
        )
    } else {
        InstoreSummaryBottomItem(
            grandTotal = subtotal,
            earnedPointString = p,
            count = totalQuantity,
            itemsTotalPrice = total,
            burnPoints = orderItem.summary.amountBurned,
            ctaText = ctaText,
            vatString = vatString,
            onClick = onCtaClick
        )
    }
}
