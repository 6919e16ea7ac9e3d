package app.compose.focus

import j3.j_2

internal interface FocusStateNode : j_2 {
    /**
     * notifyAncestorsOfFocus calls this with the value of resolveFocusState for this node.
     */
    fun onFocusStateChanged(focusState: FocusState)
}
