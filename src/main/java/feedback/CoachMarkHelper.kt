/*
 * Builds a platform AlertDialog from the four texts given to newInstance, and reports which button
 * was pressed to the callback set through the chainable setCallback. The button lambdas read the
 * callback only when clicked, so a callback set after show() still hears later clicks. A click
 * with no callback set does nothing.
 */
package feedback

import android.app.AlertDialog
import android.content.Context

/**
 * A confirmation dialog: a message with a positive and a negative button, each reported to the
 * callback before the dialog closes.
 */
class CoachMarkHelper private constructor(
    private val title: String?,
    private val message: String?,
    private val positiveText: String?,
    private val negativeText: String?
) {

    interface Callback {
        fun onNegativeButtonClick()
        fun onPositiveButtonClick()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback): CoachMarkHelper {
        this.callback = callback
        return this
    }

    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> callback?.onPositiveButtonClick() }
            .setNegativeButton(negativeText) { _, _ -> callback?.onNegativeButtonClick() }
            .show()
    }

    companion object {
        fun newInstance(title: String?, message: String?, positiveText: String?, negativeText: String?): CoachMarkHelper =
            CoachMarkHelper(title, message, positiveText, negativeText)
    }
}
