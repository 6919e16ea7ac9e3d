/*
 * Installs Compose content as an activity's content view. An existing ComposeView is reused when
 * it is the first child of android.R.id.content; otherwise a new one is created. Before a new view
 * is attached, the activity is set on the decor view as its lifecycle, ViewModel store and
 * saved-state owner wherever none is set yet.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

private val defaultLayoutParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

fun setComposeContent(
    activity: ComponentActivity,
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
    // Only child 0 is inspected, so any other view there leads to a new ComposeView replacing the
    // content.
    val composeView = rootView.getChildAt(0) as? ComposeView
    if (composeView != null) {
        composeView.setParentCompositionContext(parent)
        composeView.setContent(content)
    } else {
        val newComposeView = ComposeView(activity).apply {
            setParentCompositionContext(parent)
            setContent(content)
        }
        // Called before setContentView, so the owners are already on the decor view when the new
        // ComposeView attaches.
        ensureLifecycleOwners(activity)
        activity.setContentView(newComposeView, defaultLayoutParams)
    }
}

private fun ensureLifecycleOwners(activity: ComponentActivity) {
    val decorView = activity.window.decorView
    // Each owner is set only when missing, so owners already present on the decor view are kept.
    if (ViewTreeLifecycleOwner.get(decorView) == null) {
        ViewTreeLifecycleOwner.set(decorView, activity)
    }

    if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
        ViewTreeViewModelStoreOwner.set(decorView, activity)
    }

    if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
        ViewTreeSavedStateRegistryOwner.set(decorView, activity)
    }
}
