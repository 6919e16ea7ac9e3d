/*
 * Snapshot of a selection handle: its position as a Compose Offset, its anchoring side and its
 * visibility.
 */
package app.selection

import androidx.compose.ui.geometry.Offset
import app.keyboard.SelectionHandle

internal data class SelectionHandleInfo(
    val handle: SelectionHandle,
    val position: Offset,
    val anchor: HandleSide,
    val visible: Boolean,
)
