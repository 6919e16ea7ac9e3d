/*
 * Adds a Context extension that builds an error dialog through AlertDialogHelper, using localized
 * title, retry and cancel labels.
 */
package app.ui.feedback

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.impression.getContextString
import com.jalladex.carrefouruae.landeria.R

fun Context.showErrorDialog(
    message: String? = null,
    onRetryClick: () -> Unit,
    onCancelClick: (() -> Unit)? = null
): AlertDialog {
    // A null message falls back to the generic error string. Retry maps to the positive button and
    // cancel to the negative, which dismisses only when onCancelClick is null.
    return AlertDialogHelper.createDialog(
        context = this,
        title = this.getContextString(R.string.error),
        message = message
            ?: this.getContextString(com.cysanex.base.R.string.sorry_error_occurred_message),
        positive = this.getContextString(R.string.retry_text),
        negative = this.getContextString(com.cysanex.base.R.string.cancel),
        onPositiveClick = onRetryClick,
        onNegativeClick = onCancelClick
    )

}
