/*
 * Builds the reply lists for the address channels: a one-element list for success and three
 * elements for an error.
 */
package cart.address

import android.util.Log

object PigeonWrapper {
    fun wrapError(throwable: Throwable): List<Any?> = errorToList(throwable)

    fun wrapResult(result: Any?): List<Any?> = toSingletonList(result)

    // ---- Private helpers ----
    private fun toSingletonList(o: Any?): List<Any?> = listOf(o) // Pigeon always wraps results

    /**
     * For other throwables, the code is the simple class name, the message is toString, and the
     * details are the cause plus the stack trace text.
     */
    private fun errorToList(e: Throwable): List<Any?> =
        when (e) {
            is FlutterError -> listOf(e.code, e.message, e.details) // 3-element error envelope
            else -> listOf(
                e::class.java.simpleName ,
                e.toString() ,
                "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
            )
        }
}
