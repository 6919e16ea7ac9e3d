// Stand-in for the coach-mark tooltip library that subscribe & save calls (not served by any
// registry): each option's layout is shown in turn as a popup under its target view, the next one
// when the shown one is dismissed (by a touch where the option asks for it).
package coachmark

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

class Tooltips private constructor(private val activity: Activity?, private val parent: ViewGroup?) {

    private var icon: Int = 0
    private val options = ArrayList<TooltipOptions>()

    fun icon(icon: Int): Tooltips = apply { this.icon = icon }

    fun show(vararg tooltips: TooltipOptions): Tooltips = apply { options.addAll(tooltips) }

    fun display() {
        showAt(0)
    }

    private fun showAt(index: Int) {
        val option = options.getOrNull(index) ?: return
        val target = option.target ?: return
        if (activity?.isFinishing == true || target.windowToken == null) return
        val content = LayoutInflater.from(target.context).inflate(option.layoutRes, parent, false)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.isOutsideTouchable = option.dismissOnTouch
        popup.setOnDismissListener { showAt(index + 1) }
        if (option.dismissOnTouch) content.setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(target, option.offset?.marginLeft ?: 0, option.margin?.top ?: 0)
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): Tooltips = Tooltips(activity, null)

        @JvmStatic
        fun createWithParent(parent: ViewGroup): Tooltips = Tooltips(null, parent)
    }
}
