/*
 * Composable that registers an OnBackPressedCallback with the dispatcher from
 * OnBackPressedDispatcherOwnerProvider, bound to the current lifecycle owner. The callback is
 * created once and kept across recompositions. Its enabled flag is synced after each successful
 * composition, and it reads the newest onBack through State, so a changed lambda needs no
 * re-registration.
 */
package app.compose

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    val currentOnBack = rememberUpdatedState(onBack)
    val backCallBack = remember { BackCallbackHandler(enabled, currentOnBack) }
    // Runs after every successful composition, so toggling enabled takes effect without recreating
    // the callback.
    SideEffect {
        backCallBack.isEnabled = enabled
    }
    // Throws IllegalStateException when no dispatcher owner can be found.
    val backDispatcher = checkNotNull(OnBackPressedDispatcherOwnerProvider.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current

    // Re-registers when the lifecycle owner or dispatcher changes. Removing the callback on
    // dispose stops it from handling back presses after it leaves composition.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallBack)
        onDispose {
            backCallBack.remove()
        }
    }
}

// Reads the latest onBack lambda at the time back is pressed
private class BackCallbackHandler(enabled: Boolean, private val onBack: State<() -> Unit>):
    OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack.value()
    }

}
