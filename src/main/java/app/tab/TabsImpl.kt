/*
 * Wraps Material's TabRow and ScrollableTabRow with the design system's colours, an empty
 * indicator and a Divider in dividerBackground's colour. CustomTabRow reads the selected index
 * from the shared MutableState. It then hands that same state, the click callback and the tab
 * count to every Tab's renderTab, so the tabs can change the selection. ScrollableTabRow instead
 * takes a plain index and any composable content, and the caller moves the selection.
 */
package app.tab

import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.color.Color2

/**
 * The design system's tab rows: a fixed row of Tab items and a scrollable row of any content.
 * Neither draws an indicator: a tab shows its selection itself.
 */
class TabsImpl {

    @Composable
    fun CustomTabRow(
        tabData: List<Tab>,
        selectedTabIndex: MutableState<Int>,
        onTabSelected: (Int) -> Unit,
        tabRowModifier: Modifier,
        tabsBackground: Color2,
        dividerBackground: Color2,
    ) {
        // Color.Unspecified as content colour means the row imposes no colour on the tabs'
        // content.
        TabRow(
            selectedTabIndex = selectedTabIndex.value,
            modifier = tabRowModifier,
            backgroundColor = tabsBackground.value,
            contentColor = Color.Unspecified,
            indicator = {},
            divider = { Divider(color = dividerBackground.value) },
        ) {
            // Each tab gets its position and tabData.size; the third of four tabs, for example,
            // receives index 2 and maxCount 4.
            tabData.forEachIndexed { index, tab ->
                tab.renderTab(index, onTabSelected, selectedTabIndex, tabData.size)
            }
        }
    }

    @Composable
    fun ScrollableTabRow(
        selectedTabIndex: Int,
        tabRowModifier: Modifier,
        dividerBackground: Color2,
        tabs: @Composable () -> Unit,
    ) {
        // edgePadding 0.dp starts the first tab at the row's edge instead of Material's default
        // inset, and the transparent background shows whatever lies behind the row.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = tabRowModifier,
            backgroundColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = {},
            divider = { Divider(color = dividerBackground.value) },
            tabs = tabs,
        )
    }
}
