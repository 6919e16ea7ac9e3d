/*
 * Makes a lazy list snap to whole pages by wrapping the caller's content in a Box with a
 * nested-scroll connection. A remembered CartListState supplies the current index and offset, and
 * the lambda given to CartScrollConnection turns them into a target page and scrolls there.
 */
package checkout.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun ComposePagerSnapHelper(
    pageSize: Dp,
    content: @Composable (LazyListState) -> Unit
) {
    val listState = rememberPagerSnapState()
    val pagerListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The current density turns the page size into whole pixels for the half-page test below.
    val pageSizePx = LocalDensity.current.run { pageSize.roundToPx() }
    val scrollConnection = remember(listState, pagerListState) {
        CartScrollConnection(
            listState,
            pagerListState
        ) {
            val indexState = listState.indexState.value
            val offsetState = listState.offsetState.value
            // Snap to the next page once more than half of the current one has been scrolled past
            val index = if (abs(offsetState) > pageSizePx / 2) indexState + 1 else indexState
            // With pageSizePx 300, an offset of -160 moves to indexState + 1 and an offset of 150
            // stays on indexState; the scroll runs in the composition's coroutine scope.
            scope.launch { listState.scrollToIndex(pagerListState, index) }
        }
    }
    Box(modifier = Modifier.nestedScroll(scrollConnection)) {
        content(pagerListState)
    }
}

@Composable
fun rememberPagerSnapState(): CartListState {
    return remember {
        CartListState()
    }
}
