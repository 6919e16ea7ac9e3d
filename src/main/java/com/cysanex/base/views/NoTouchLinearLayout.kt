/*
 * A LinearLayout that claims every touch event. Intercepting all of them keeps its children from
 * receiving any, and returning true from onTouchEvent consumes them, so touches also stop here
 * instead of passing on.
 */
package com.cysanex.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

public class NoTouchLinearLayout : LinearLayout {

    public constructor(context: Context) : this(context, null as AttributeSet?, 0)

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    public override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
