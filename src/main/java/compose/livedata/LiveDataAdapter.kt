/*
 * Bridges LiveData into Compose State: a remembered MutableState, seeded from the current value,
 * receives every emission through an observer bound to the composition's lifecycle owner.
 */
package compose.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@Composable
fun <T : Any> LiveData<T>.observeAsState(): State<T?> =
    observeAsState(initial = value)

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf<R>(if (isInitialized) value as R else initial) }
    // Keyed on both receiver and owner: changing either removes the old observer and registers a
    // new one.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
