package ktor.client.internal

import or0.b1_2

/**
 * Disposes [handle] when invoked.
 */
internal class DisposeHandleCallback(val handle: b1_2) : (Throwable?) -> Unit {
    /**
     * Runs on both normal and failed completion; the throwable is ignored.
     */
    override fun invoke(e: Throwable?) {
        handle.dispose()
    }
}
