package coachmark

import android.view.View
import android.widget.TextView
import app.ui.popup.TooltipWindowManager

/** The wishlist heart's coach mark: the given text in a tooltip at the heart icon. */
object HeartCoachTooltip {

    fun show(anchor: View, text: String) {
        val content = TextView(anchor.context)
        content.text = text
        TooltipWindowManager.show(anchor, content, 220, 60)
    }
}
