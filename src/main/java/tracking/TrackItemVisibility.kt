package tracking

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Calls onViewed once, the first time the list's item with this key is laid out on screen.
 */
@Composable
fun TrackItemVisibility(key: String, listState: LazyListState, onViewed: () -> Unit) {
    val viewed = remember(key) { mutableStateOf(false) }
    val visible by remember(key, listState) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.any { it.key == key } }
    }
    LaunchedEffect(visible) {
        if (visible && !viewed.value) {
            viewed.value = true
            onViewed()
        }
    }
}
