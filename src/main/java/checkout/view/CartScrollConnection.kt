/*
 * Observes nested scrolling on the cart list without consuming any of it. Every drag, whether pre-
 * or post-scroll, sets the shared flag in CartListState. When the next fling ends with the flag
 * set, the first visible item is recorded and scrollTo is called. The flag is then cleared, so
 * only drags since the previous fling count.
 */
package checkout.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class CartScrollConnection(
    private val state: CartListState,
    private val listState: LazyListState,
    private val scrollTo:  () -> Unit
) : NestedScrollConnection {
    // After a drag-started fling, remember the visible item and let the caller scroll to it
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocity = if (state.tncChecked.value) {
            // With no visible items, the stored position stays as it was, but scrollTo still runs.
            state.updateVisibleItem(listState.layoutInfo.visibleItemsInfo.firstOrNull())
            scrollTo()
            Velocity.Zero
        } else Velocity.Zero
        // The reset runs on both branches, so a later fling with no drag before it does nothing.
        state.tncChecked.value = false
        return velocity
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (source == NestedScrollSource.Drag)
            markScrollConsumed()
        else
            Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (source == NestedScrollSource.Drag)
            markScrollConsumed()
        else
            Offset.Zero
    }

    private fun markScrollConsumed(): Offset {
        state.tncChecked.value = true
        return Offset.Zero
    }

}
