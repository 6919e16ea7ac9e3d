/*
 * Extension helpers that wrap ComposableBottomSheet so an activity or fragment can host composable
 * content in a bottom sheet. The first two build the sheet through create and take no fragment
 * manager. The rest go through show with the host's fragment manager and leave any argument they
 * do not name to show's defaults.
 */
package app.base.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

fun AppCompatActivity.createActivityDialog(
    cancelable: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit
): ComposableBottomSheet {
    // fullHeight is not passed here, so create's default value for it applies.
    return ComposableBottomSheet.create(cancelable, false, onDismiss, content)
}

fun Fragment.createFragmentDialog(
    cancelable: Boolean = true,
    fullHeight: Boolean = false,
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit
): ComposableBottomSheet {
    return ComposableBottomSheet.create(cancelable, false, onDismiss, content, fullHeight)
}

/**
 * style has no default value, so a caller that skips draggable must pass style by name.
 */
fun AppCompatActivity.createActivityDialogWithStyle(
    content: @Composable () -> Unit,
    draggable: Boolean = false,
    style: Int,
    fullHeight: Boolean = true,
): ComposableBottomSheet {
    return ComposableBottomSheet.show(
        fragmentManager = this.supportFragmentManager,
        content = content,
        fullscreen = false,
        draggable = draggable,
        style = style,
        fullHeight = fullHeight
    )
}

fun AppCompatActivity.createActivityDialogWithOptions(
    content: @Composable () -> Unit,
    fullscreen: Boolean = false,
    draggable: Boolean = false,
): ComposableBottomSheet {
    return ComposableBottomSheet.show(
        fragmentManager = this.supportFragmentManager,
        content = content,
        fullscreen = fullscreen,
        draggable = draggable
    )
}

fun Fragment.createChildFragmentDialog(
    content: @Composable () -> Unit,
    cancelable: Boolean = true,
): ComposableBottomSheet {
    // Uses the child fragment manager, so the sheet is managed under this fragment rather than its
    // activity.
    return ComposableBottomSheet.show(
        fragmentManager = this.childFragmentManager,
        content = content,
        cancelable = cancelable
    )
}
