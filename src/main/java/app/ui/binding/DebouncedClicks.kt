package app.ui.binding

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

private val jobsByView = mutableMapOf<Int, Job>()

fun View.setDebouncedClickListener(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    debounceMillis: Long = 300,
    doOperation: () -> Unit,
) {
    // CONFLATED keeps only the latest pending click, so send never waits and clicks made while the
    // action runs collapse into one.
    val clicks = Channel<Unit>(Channel.CONFLATED)
    setOnClickListener {
        lifecycleCoroutineScope.launch {
            clicks.send(Unit)
        }
    }
    // A view keeps only one collecting job; a previous one is cancelled.
    val viewHashCode = System.identityHashCode(this)
    jobsByView[viewHashCode]?.cancel()
    val job = lifecycleCoroutineScope.launch {
        clicks.receiveAsFlow()
            .throttle(debounceMillis)
            .collectLatest {
                doOperation()
            }
    }
    jobsByView[viewHashCode] = job
}

/**
 * Passes a value on only if more than [delayMillis] have gone by since the last value passed on.
 */
fun <T> Flow<T>.throttle(delayMillis: Long): Flow<T> = flow {
    // Starting at zero lets the first value always pass.
    var lastEmissionTime = 0L
    collect { value ->
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with 300 ms, clicks at 1000, 1200 and 1400 pass at 1000 and
        // 1400, while one at exactly 1300 is dropped.
        if (currentTime - lastEmissionTime > delayMillis) {
            lastEmissionTime = currentTime
            emit(value)
        }
    }
}
