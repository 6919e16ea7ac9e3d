/*
 * Base for request handlers over input type I; enqueue by default forwards each input to
 * sendRequest with null options.
 */
package media.request

import androidx.core.app.d_2
import e.a_2

abstract class MediaHandler<I>() {
    abstract fun getQueue(): a_2<I, *>

    open fun enqueue(input: I) {
        sendRequest(input, null)
    }

    abstract fun sendRequest(input: I, options: d_2?)

    abstract fun release()
}
