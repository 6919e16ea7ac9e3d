/*
 * Companion-only helpers used by the country list and dialogs: a flag drawable lookup by naming
 * convention and a non-cancelable alert showing the ums_not_available text.
 */
package app.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import java.util.Locale

internal class UnmannedStoreHelper {
    companion object UnmannedStoreHelperCompanion{

        val TAG = "UnmannedStoreActivity"

        @SuppressLint("DiscouragedApi")
        fun getFlagResourceId(code: String, context: Context): Int? {
            return try {
                context.resources.getIdentifier(
                    "flag_${code.lowercase(Locale.ENGLISH)}", "drawable",
                    context.packageName
                )
            } catch (e: Exception) {
                0
            }
        }

        fun showNotAvailableDialog(context: Context) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(context.getContextString(R.string.ums_not_available))
            builder.setTitle(context.getString(R.string.app_name))
            builder.setPositiveButton(context.getContextString(com.jalladex.carrefouruae.landeria.R.string.ok)
            ) { dialogInterface, i -> ignoreDialogClick(dialogInterface, i) }
            val alertDialog = builder.create()
            // Back press and outside taps cannot close the alert; the OK button is the only way
            // out, and AlertDialog dismisses itself after the click.
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }

        private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {

        }
    }
}
