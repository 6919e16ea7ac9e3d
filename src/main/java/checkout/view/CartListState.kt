/*
 * Holds Compose state for the cart list: a flag set during drags, and the index and pixel offset
 * of the last recorded visible item.
 */
package checkout.view

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf

class CartListState {

    val tncChecked = mutableStateOf(false)

    val indexState = mutableStateOf(0)

    val offsetState = mutableStateOf(0)

    suspend fun scrollToIndex(listState: LazyListState, index: Int) {
        listState.scrollToItem(index)
    }

    fun updateVisibleItem(item: LazyListItemInfo?) {
        // A null item leaves both index and offset unchanged.
        item?.let {
            offsetState.value = it.offset
            indexState.value = it.index
        }
    }

}
