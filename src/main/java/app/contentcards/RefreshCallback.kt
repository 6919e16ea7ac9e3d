/*
 * Callback that reports a refresh as either cancelled or finished, with a success flag and
 * message.
 */
package app.contentcards

interface RefreshCallback {
    fun onCancel()
    fun onStatusChanged(success: Boolean, message: String)
}
