/*
 * Builds a non-cancelable AlertDialog, adding the title, message and each button only when that
 * argument is non-null. The dialog is returned unshown, so callers must call show() themselves.
 */
package app.ui.feedback

import android.content.Context
import androidx.appcompat.app.AlertDialog

object AlertDialogHelper {

    fun createDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        positive: String? = null,
        negative: String? = null,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    ): AlertDialog {
        val builder = AlertDialog.Builder(context).apply {
            // With cancelable false, a back press or an outside tap does not close the dialog.
            setCancelable(false)
            title?.let { setTitle(it) }
            message?.let { setMessage(it) }
            positive?.let {
                // invoke() returns a non-null Unit, so di.dismiss() runs only when onPositiveClick
                // is null.
                setPositiveButton(it) { di, _ ->
                    onPositiveClick?.invoke() ?: di.dismiss()
                }
            }
            negative?.let {
                // The same rule applies here: dismiss runs only when no negative callback was
                // given.
                setNegativeButton(it) { di, _ ->
                    onNegativeClick?.invoke() ?: di.dismiss()
                }
            }
        }
        return builder.create()
    }

}
