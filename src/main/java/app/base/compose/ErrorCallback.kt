/*
 * Declares a single callback that passes a message string to a listener.
 */
package app.base.compose

interface ErrorCallback {
    fun onMessage(message: String)
}
