/*
 * Shows the caller's content above a dropdown list of the given items. A `SearchableListState`
 * serves three roles: the receiver of `content`, the switch for showing the list, and the style
 * source for the list modifier. The list appears with animation only while `state.isExpanded` is
 * true. Clicking an entry hands it to `state.selectItem`. The state is created once per
 * composition slot from the first `items` passed, while the list itself always draws the current
 * `items`.
 */
package app.address.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.color.Color2

@Composable
fun <T : AutoCompleteItem> AutoCompleteBox(
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    content: @Composable AutoCompleteScope<T>.() -> Unit
) {
    // `remember` has no keys, so this state survives recompositions and is never rebuilt when
    // `items` changes.
    val state = remember { SearchableListState(items) }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `content` runs with the state as its receiver, so it can call the scope's setters such
        // as `setQuery` and `setExpanded`; it is emitted before the list, so it sits above it.
        content.invoke(state)
        AnimatedVisibility(state.isExpanded) {
            Box(modifier = Modifier.padding(top = AppColors.spacing)) {
                LazyColumn(
                    modifier = Modifier.autoComplete(state),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Every element of `items` is shown in the given order, each wrapped in its
                    // own clickable box.
                    items(items) { item ->
                        Box(modifier = Modifier.clickable { state.selectItem(item) }) {
                            itemContent(item)
                        }
                    }
                }
            }
        }
    }
}

/**
 * With `isFullWidth` the height wraps the content; otherwise it is capped at `maxHeight`.
 * `fillMaxWidth` takes `cornerRadius` as its width fraction, so 0.8 gives 80% of the parent width.
 */
private fun Modifier.autoComplete(style: AutoCompleteStyle) = composed {
    (if (style.isFullWidth) wrapContentHeight() else heightIn(0.dp, style.maxHeight))
        .clip(RoundedCornerShape(AppColors.spacing))
        .testTag("AutoCompleteBox")
        .fillMaxWidth(style.cornerRadius)
        .background(Color2.DefaultValue.value)
}
