package app.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * One tab of a design-system tab row: drawn in a fixed row (renderTab, which moves the selection
 * itself) or in a scrollable row (renderScrollableTab, where the caller moves it).
 */
interface Tab {

    @Composable
    fun renderTab(index: Int, onSelected: (Int) -> Unit, selectedIndex: MutableState<Int>, maxCount: Int)

    @Composable
    fun renderScrollableTab(index: Int, onSelected: (Int) -> Unit, selectedIndex: Int, maxCount: Int)
}
