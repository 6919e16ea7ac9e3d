/*
 * Callback that disposes its handle on every call, whether or not an error is passed.
 */
package ktor.client.internal

import kotlinx.coroutines.DisposableHandle

/**
 * Disposes [handle] when invoked.
 */
internal class DisposeHandleCallback(val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        handle.dispose()
    }
}
