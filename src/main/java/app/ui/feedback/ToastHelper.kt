/*
 * Shows a toast built from a custom inflated layout, and the message background depends on the
 * toast type.
 */
package app.ui.feedback

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.jalladex.carrefouruae.landeria.R

object ToastHelper {
    fun show(
        toastType: ToastType,
        context: Context,
        message: String?,
        duration: Int = Toast.LENGTH_LONG,
        yOffset: Int = 0,
        gravity: Int = Gravity.BOTTOM
    ) {
        // The parent is null because the view goes to Toast instead of being attached to a
        // hierarchy.
        val view = LayoutInflater.from(context).inflate(R.layout.view_toast, null)
        val textView = view.findViewById<TextView>(R.id.tv_message)!!.apply {
            setBackgroundResource(
                when (toastType) {
                    // Only Success gets the success background; Error and any other subtype fall
                    // through to the error background.
                    ToastType.Success -> com.cysanex.base.R.drawable.bg_success_toast
                    else -> com.cysanex.base.R.drawable.sb_error_bg
                }
            )
            text = message
        }

        Toast(context).apply {
            setDuration(duration)
            // FILL_HORIZONTAL is OR-ed into whatever gravity is passed, so the toast always spans
            // the screen width, and yOffset shifts it away from that edge.
            setGravity(gravity or Gravity.FILL_HORIZONTAL, 0, yOffset)
            setView(view)
            show()
        }
    }
}
