package checkout.view

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

// Text toolbar that stays hidden and never shows a selection menu
object NoOpTextToolbar : TextToolbar {
    /**
     * The status is always Hidden, so the toolbar never reports itself as shown.
     */
    override val status: TextToolbarStatus get() = TextToolbarStatus.Hidden
    /**
     * Copy, paste, cut and select-all are never offered.
     */
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) { /* no-op */ }
    override fun hide() { /* no-op */ }
}
