/*
 * Declares a callback that receives a single message string.
 */
package app.callbacks2

interface StringCallback {
    fun onMessage(message: String)
}
