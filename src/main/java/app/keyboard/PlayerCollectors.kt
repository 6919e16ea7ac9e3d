/*
 * Turns Compose pointer input on a PointerInputScope into PlaybackListener callbacks along two
 * paths. A drag detector reports the drag start position, each drag offset, and the end or cancel.
 * A raw gesture loop reports each first press and the moment that same pointer lifts.
 * launchPlayerCollection runs both inside one coroutineScope on the same input, so one touch can
 * reach the listener through both onStart and onPosition, and the call suspends until both
 * collectors finish. The public collect functions only delegate to the private ones.
 */
package app.keyboard

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object PlayerCollectors {

    /**
     * Forwards drag gestures on [player] to [listener].
     */
    suspend fun collectPlayerEvents(
        player: PointerInputScope,
        listener: PlaybackListener
    ) {
        observeUntilStopped(player, listener)
    }

    /**
     * Reports each first press on [player] and the moment that pointer is released.
     */
    suspend fun collectPlayerState(
        player: PointerInputScope,
        listener: PlaybackListener
    ) {
        collectPlaybackStatus(player, listener)
    }

    /**
     * Runs both collectors concurrently, each started undispatched.
     */
    suspend fun launchPlayerCollection(
        player: PointerInputScope,
        listener: PlaybackListener
    ) {
        coroutineScope {
            // UNDISPATCHED runs each collector up to its first suspension at once, so both pointer
            // handlers are installed before the scope starts waiting.
            launch(start = CoroutineStart.UNDISPATCHED) {
                collectPlayerState(player, listener)
            }

            launch(start = CoroutineStart.UNDISPATCHED) {
                collectPlayerEvents(player, listener)
            }
        }
    }

    private suspend fun observeUntilStopped(
        player: PointerInputScope,
        listener: PlaybackListener
    ) {
        player.detectDragGestures(
            onDragStart = { position ->
                listener.onPosition(position)
            },
            onDragEnd = {
                listener.onStop()
            },
            onDragCancel = {
                listener.onCancel()
            },
            onDrag = { _, result ->
                listener.onSeek(result)
            }
        )
    }

    private suspend fun collectPlaybackStatus(
        player: PointerInputScope,
        listener: PlaybackListener
    ) {
        player.awaitEachGesture {
            // Passing requireUnconsumed = false still starts a gesture when another handler has
            // already consumed the down event.
            val firstRecord = awaitFirstDown(requireUnconsumed = false)
            listener.onStart(firstRecord.position)

            // Wait until the pointer that started the gesture is no longer pressed
            while (true) {
                val snapshot = awaitPointerEvent()
                // Matching by id ignores other fingers; if the first pointer disappears from the
                // changes, any returns false and the loop ends as it does on release.
                val active = snapshot.changes.any {
                    it.id == firstRecord.id && it.pressed
                }

                if (!active) {
                    break
                }
            }

            listener.onEnd()
        }
    }
}
