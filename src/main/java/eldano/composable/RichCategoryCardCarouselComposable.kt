/*
 * Draws one carousel from the component list held in a MutableState. It restores and saves the
 * row's scroll through the passed view model and reports visible cards each time scrolling stops.
 * The view model is the only state here that outlives this composition. The set of
 * already-reported positions lives in composition and starts over whenever the list changes.
 */
package eldano.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import eldano.viewmodel.RichCategoryCardStateViewModel

/**
 * The rich category card carousel: a header (icon, title, view-all link) over a row of cards.
 * The row keeps its scroll position in [viewModel] while the holder is rebound; each settled
 * scroll reports the visible card positions and those not reported before to [onTriggerEvent].
 */
@Composable
fun RichCategoryCardCarouselComposable(
    onClick: (PageChildComponent, Int) -> Unit,
    onTriggerEvent: (List<Int>, List<Int>) -> Unit,
    viewModel: RichCategoryCardStateViewModel,
    title: String?,
    viewAllLabel: String?,
    viewAllRoute: String?,
    onViewAllClick: (String) -> Unit,
    components: MutableState<List<PageChildComponent>>,
    iconUrl: String?,
) {
    val items = components.value
    // An empty list draws nothing, not even the header, and starts no effects. If the list becomes
    // empty later, the early return drops the effect below, whose onDispose then saves the scroll
    // position.
    if (items.isEmpty()) return
    // The saved index and offset are read only when the state is first created; later writes to
    // the view model do not move a row already on screen.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = viewModel.firstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset = viewModel.firstVisibleItemScrollOffset
    )
    // The key null never changes, so onDispose runs only when this leaves composition. It writes
    // the current position back so the next composition starts there.
    DisposableEffect(null) {
        onDispose {
            viewModel.firstVisibleItemIndex = listState.firstVisibleItemIndex
            viewModel.firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset
        }
    }
    // Keyed on items, so a new list brings an empty set and every position can be reported again.
    // Set.add returns true only on a position's first insert, which is what picks out the newly
    // seen cards below.
    val reported = remember(items) { mutableSetOf<Int>() }
    LaunchedEffect(items) {
        // The flow emits when either the scrolling flag or the visible indexes change, including
        // once at start, so the first settled layout is reported without any scroll. Example:
        // settling with cards 0, 1 and 2 visible reports ([0,1,2], [0,1,2]); after scrolling on to
        // 2, 3 and 4 it reports ([2,3,4], [3,4]).
        snapshotFlow { listState.isScrollInProgress to listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { (scrolling, visible) ->
                if (!scrolling && visible.isNotEmpty()) {
                    val triggered = visible.filter { reported.add(it) }
                    // Called even when triggered is empty, such as when scrolling back to cards
                    // already reported.
                    onTriggerEvent(visible, triggered)
                }
            }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only for a non-empty URL, and the title then takes all remaining
            // width through weight(1f).
            if (!iconUrl.isNullOrEmpty()) {
                AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(24.dp))
            }
            Text(text = title.orEmpty(), modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
            // The link appears only when both label and route are non-empty; the route is what
            // onViewAllClick receives.
            if (!viewAllLabel.isNullOrEmpty() && !viewAllRoute.isNullOrEmpty()) {
                Text(text = viewAllLabel, modifier = Modifier.clickable { onViewAllClick(viewAllRoute) })
            }
        }
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, start = 16.dp, end = 16.dp)
        ) {
            // The index given to onClick is the card's position in items, the same numbering used
            // in the visibility reports.
            itemsIndexed(items) { index, component ->
                Column(modifier = Modifier.width(120.dp).clickable { onClick(component, index) }) {
                    AsyncImage(
                        model = component.image ?: component.media,
                        contentDescription = component.title,
                        modifier = Modifier.size(120.dp)
                    )
                    // The caption falls back from title to name, then to empty text.
                    Text(text = component.title ?: component.name.orEmpty())
                }
            }
        }
    }
}
