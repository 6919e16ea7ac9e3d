/*
 * A LinearLayout that, after initLayout runs, fills its parent's width, wraps its height and
 * places children side by side.
 */
package app.layout.widget

import android.content.Context
import android.widget.LinearLayout

internal class HorizontalLinearLayout(context: Context) : LinearLayout(context) {

    fun initLayout() {
        val linearLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = linearLayoutParams
        orientation = HORIZONTAL
    }
}
