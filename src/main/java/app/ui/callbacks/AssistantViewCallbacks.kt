/*
 * Assistant view contract: error, dismiss, close and retry events, action click listener, titled
 * dialog display.
 */
package app.ui.callbacks

import android.view.View

interface AssistantViewCallbacks {
    fun onError2()
    fun onDismiss2()
    fun onClose()
    fun onRetry()
    fun setOnActionClickListener(onActionClickListener: View.OnClickListener)
    fun showDialog(title: String, message: String, listener: View.OnClickListener)
}
