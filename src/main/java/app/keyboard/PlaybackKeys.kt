/*
 * Exposes one shared Compose pointer icon built from a fixed integer type.
 */
package app.keyboard

import androidx.compose.ui.input.pointer.PointerIcon

object PlaybackKeys {
    val playbackKey: PointerIcon = PointerIcon(1008)
}
