// Stand-in for the highlight/tooltip library the app calls (not served by any registry): one
// highlight at a time, shown as a plain popup of the option's colour over the highlighted view.
package highlight

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

class Tooltips private constructor(private val activity: Activity) {

    private var options: TooltipOptions? = null
    private var popup: PopupWindow? = null

    fun addHighlight(options: TooltipOptions): Tooltips {
        this.options = options
        return this
    }

    fun show() {
        val target = options?.view ?: return
        if (activity.isFinishing) return
        val content = View(activity).apply { setBackgroundColor(options?.color ?: 0) }
        popup = PopupWindow(content, target.width, target.height, false).also {
            it.showAsDropDown(target, options?.offset?.marginLeft ?: 0, -target.height)
        }
    }

    fun isShowing(): Boolean = popup?.isShowing == true

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Tooltips = Tooltips(activity)
    }
}
