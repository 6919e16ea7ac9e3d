/*
 * Declares the delegatable node callback through which notifyAncestorsOfFocus delivers resolved
 * focus state.
 */
package app.compose.focus

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.DelegatableNode

internal interface FocusStateNode : DelegatableNode {
    fun onFocusStateChanged(focusState: FocusState)
}
