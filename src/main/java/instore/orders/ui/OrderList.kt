/*
 * Shows a paged list of in-store orders with pull-to-refresh and picks a footer from the current
 * paging load states. The flow is deduplicated and collected into lazy paging items, and each
 * loaded item becomes a row. The refreshing flag is shared: the pull gesture sets it, and an
 * effect clears it once refresh is no longer Loading. Append failures go to onError with a retry
 * lambda, while refresh failures show a RetryItem.
 */
package instore.orders.ui

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.distinctUntilChanged

import app.instore.InstoreOrderItem

/**
 * The lint check for flow operators in composition is suppressed because the wrapping call below
 * is remembered per flow instance.
 */
@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun OrderList(
    flow: Flow<PagingData<InstoreOrderItem>>,
    modifier: Modifier = Modifier,
    showEmptyState: Boolean = true,
    selectable: Boolean = false,
    onEmpty: (() -> Unit)? = null,
    onError: (Throwable, retry: () -> Unit) -> Unit = { _, _ -> },
    onItemClick: (InstoreOrderItem) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // Survives recomposition and only mirrors the spinner; nothing here starts a reload by itself.
    var refreshing by remember { mutableStateOf(false) }
    // Keying remember on flow keeps one wrapped flow across recompositions, so collection restarts
    // only when a new flow instance is passed.
    val lazyItems = remember(flow) { flow.distinctUntilChanged() }.collectAsLazyPagingItems()
    // Keyed on both values, so a pull made while refresh is NotLoading is cleared at once, and one
    // that sees Loading is cleared when that load ends.
    LaunchedEffect(refreshing, lazyItems.loadState.refresh) {
        if (refreshing && lazyItems.loadState.refresh !is LoadState.Loading) refreshing = false
    }
    val appendError = lazyItems.loadState.append as? LoadState.Error
    // Keyed on the error object, so onError fires once per distinct failure rather than on every
    // recomposition.
    LaunchedEffect(appendError) {
        appendError?.let { onError(it.error) { lazyItems.retry() } }
    }
    // Pulling sets the flag and calls onRetry, so any reload of the paged data comes through that
    // callback.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = refreshing),
        onRefresh = {
            refreshing = true
            onRetry()
        },
    ) {

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Null entries are placeholders and draw nothing, so itemCount can exceed the rows
            // shown.
            items(lazyItems.itemCount) { index ->
                lazyItems[index]?.let { item ->
                    InstoreOrderListRowItem(item, selectable, onItemClick)
                }
            }
            when {
                // True only with zero items, refresh NotLoading and append at end of pagination;
                // onEmpty runs each time this block is rebuilt in that state, so it can fire more
                // than once.
                isEmptyAndComplete(lazyItems.itemCount, lazyItems.loadState) -> {
                    if (showEmptyState) item { }
                    onEmpty?.invoke()
                }

                isAppendLoading(lazyItems.loadState) -> item { }
                isRefreshLoading(lazyItems.loadState) -> item { }
                // An append error is checked before a refresh error. So when both fail, the caller
                // gets the throwable and a retry lambda, and no RetryItem is shown.
                // onError is raised once per error, by the effect above.
                isAppendError(lazyItems.loadState) -> Unit

                // Reached only when no earlier branch matched, so the retry row appears when
                // refresh fails and append is not in error.
                isRefreshError(lazyItems.loadState) -> {
                    item {
                        RetryItem { lazyItems.retry() }
                    }
                }
            }
        }

    }
}

// ---- helpers ----
private fun isEmptyAndComplete(count: Int, ls: CombinedLoadStates): Boolean =
    count <= 0 && ls.refresh is LoadState.NotLoading && ls.append.endOfPaginationReached

private fun isRefreshError(ls: CombinedLoadStates): Boolean = ls.refresh is LoadState.Error
private fun isAppendError(ls: CombinedLoadStates): Boolean = ls.append is LoadState.Error
private fun isRefreshLoading(ls: CombinedLoadStates): Boolean = ls.refresh is LoadState.Loading
private fun isAppendLoading(ls: CombinedLoadStates): Boolean = ls.append is LoadState.Loading
