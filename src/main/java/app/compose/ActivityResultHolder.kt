/*
 * Holds a MediaHandler that is assigned after construction. launch and unregister delegate to it
 * and throw IllegalStateException while it is still null.
 */
package app.compose

import androidx.core.app.ActivityOptionsCompat
import media.request.MediaHandler

internal class ActivityResultHolder<I>() {
    var launcher: MediaHandler<I>? = null

    fun launch(input: I, options: ActivityOptionsCompat?) =
        launcher?.sendRequest(input, options) ?: error("Launcher has not been initialized")

    fun unregister() {
        launcher?.release() ?: error("Launcher has not been initialized")
    }
}
