/*
 * Draws one selectable item as a Material Surface with border and background from the
 * SelectorState and outline from the SelectorShape. A tap passes the item's index to the listener.
 */
package app.payment.style

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class DesignSelector {
    @Composable
    fun getSelector(
        index: Int,
        modifier: Modifier,
        selectorState: SelectorState,
        widgetShape: SelectorShape,
        content: @Composable () -> Unit,
        listener: (Int) -> Unit
    ) {
        Surface(
            border = selectorState.shape.borderStroke(),
            shape = widgetShape.shape,
            color = selectorState.backgroundColor.color,
            modifier = modifier
                .testTag(index.toString())
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable { listener(index) }
        ) {
            content()
        }
    }
}
