package coachmark

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow

/**
 * Shows a coach mark of the product page: the given layout in a popup under its anchor, with a
 * close icon at its top end. A tap on the mark or the icon dismisses it.
 */
class PdpCoachMarkHelper(private val activity: Activity) {

    private var popup: PopupWindow? = null

    fun show(anchor: View, layoutRes: Int, closeIconRes: Int) {
        if (activity.isFinishing) {
            return
        }
        popup?.dismiss()
        val container = FrameLayout(activity)
        val content = LayoutInflater.from(activity).inflate(layoutRes, container, false)
        container.addView(content)
        val close = ImageView(activity)
        close.setImageResource(closeIconRes)
        container.addView(
            close,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        val window = PopupWindow(
            container,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        container.setOnClickListener { window.dismiss() }
        close.setOnClickListener { window.dismiss() }
        window.setOnDismissListener { popup = null }
        popup = window
        window.showAsDropDown(anchor)
    }
}
