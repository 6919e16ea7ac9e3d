/*
 * Hosts a composable lambda inside a resizable bottom sheet fragment, drawing it through a
 * ComposeView built in onCreateView. There are two factories: create only configures the sheet and
 * returns it, while show configures it and shows it at once. The theme comes from an explicit
 * style, otherwise from the adjustResize flag, and the dismiss listener runs after the base
 * dismissal.
 */
package app.base.compose

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.analytics4.ResizableBottomSheetFragment
import com.cysanex.base.R

class ComposableBottomSheet constructor(
fullHeight: Boolean = false,
skipCollapsed: Boolean = false,
private val adjustResize: Boolean = false
) : ResizableBottomSheetFragment(fullHeight, skipCollapsed) {

private var content: (@Composable () -> Unit)? = null
private var dismissListener: (() -> Unit)? = null
/** A theme the caller gave to show(); 0 keeps the round-corner sheet themes below. */
private var style: Int = 0

/**
 * For example, style 0 with adjustResize true gives the adjust-resize theme. show() never sets
 * adjustResize, so its sheets get either the passed style or the plain round-corner theme.
 */
override fun getTheme(): Int {
return if (style != 0)
style
else if (adjustResize)
R.style.BottomSheetRoundCornerAdjustResizeDialog
else
R.style.BottomSheetRoundCornerDialog
}

override fun onCreateView(
inflater: LayoutInflater,
container: ViewGroup?,
savedInstanceState: Bundle?
): View {
return ComposeView(requireContext()).apply {
setContent {
// If content was never set, the sheet renders nothing.
content?.invoke()
}
}
}

override fun onDismiss(dialog: DialogInterface) {
super.onDismiss(dialog)
dismissListener?.invoke()
}

fun setOnDismissListener(listener: (() -> Unit)?) {
this.dismissListener = listener
}

companion object {
fun create(
cancelable: Boolean = true,
adjustResize: Boolean = false,
dismissListener: (() -> Unit)? = null,
content: @Composable () -> Unit,
fullHeight: Boolean = false,
): ComposableBottomSheet {
// Sheets built here always use the default skipCollapsed value. The caller must show them.
return ComposableBottomSheet(fullHeight = fullHeight, adjustResize = adjustResize).apply {
setOnDismissListener(dismissListener)
this.content = content
this.isCancelable = cancelable
}
}

fun show(
fragmentManager: FragmentManager,
tag: String = "ComposableBottomSheet",
fullHeight: Boolean = false,
skipCollapsed: Boolean = false,
cancelable: Boolean = true,
heightPercent: Int = -1,
draggable: Boolean = true,
fullscreen: Boolean = false,
style: Int = 0,
content: @Composable () -> Unit
): ComposableBottomSheet {
// fullscreen is only folded into fullHeight here, so either flag requests full height.
return ComposableBottomSheet(fullHeight || fullscreen, skipCollapsed).also { sheet ->
sheet.content = content
sheet.style = style
sheet.isCancelable = cancelable
sheet.heightPercent = heightPercent
// The draggable setting is applied only if behavior is already non-null at this point.
sheet.behavior?.isDraggable = draggable
sheet.show(fragmentManager, tag)
}
}

}
}
