/*
 * Exposes whether the on-screen keyboard is visible as Compose state, updated from the window
 * insets on every layout pass.
 */
package app.voice

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Remember the state of the keyboard (open or closed)
 */
@Composable
fun rememberImeState(): State<Boolean> {
    val imeState = remember { mutableStateOf(false) }

    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Keyed on the observer, so a new observer removes the old listener and registers a fresh one;
    // onDispose keeps the listener from outliving the composition.
    DisposableEffect(viewTreeObserver) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view)
            // If the root insets are unavailable, the keyboard is treated as visible.
            imeState.value = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    return imeState
}
