package app.compose.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState

/**
 * Deprecated modifier element that is notified of focus state changes.
 */
@Suppress("DEPRECATION")
@Deprecated("LegacyFocusTarget is deprecated.")
interface LegacyFocusTarget : Modifier.Element {
    /**
     * Receives each new focus state of the associated focus target.
     */
    fun onFocusStateChanged(focusState: FocusState)
}
