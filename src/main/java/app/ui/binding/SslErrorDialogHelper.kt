/*
 * Shows a confirmation dialog with an invalid-certificate message when a WebView reports an SSL
 * error, and wires its buttons to the given SslErrorHandler.
 */
package app.ui.binding

import android.content.Context
import android.webkit.SslErrorHandler
import app.impression.getContextString
import androidx.fragment.app.FragmentActivity
import dialog.ConfirmationDialog
import com.cysanex.base.R

object SslErrorDialogHelper {
    fun showSslErrorDialog(context: Context, handler: SslErrorHandler): Boolean {
        val dialog = ConfirmationDialog.newInstance(
            null,
            context.getContextString(R.string.notification_error_ssl_cert_invalid),
            context.getContextString(R.string.continue_text),
            context.getContextString(R.string.cancel)
        )

        // The listener is set and the dialog is shown in one chain, so context must be a
        // FragmentActivity or the cast throws ClassCastException.
        dialog.setListener(object :
            ConfirmationDialog.ButtonListener {
            override fun onPositiveButtonClick() {
                handler.cancel()
            }

            override fun onNegativeButtonClick() {
                handler.cancel()
            }
        }).showDialog(context as FragmentActivity)
        // Returns false straight away, before the user picks a button.
        return false
    }
}
