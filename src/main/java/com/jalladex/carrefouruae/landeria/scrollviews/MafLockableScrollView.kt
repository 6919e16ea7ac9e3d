package com.jalladex.carrefouruae.landeria.scrollviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 *
 * This View extends the Android ScrollView and adds the ability to intercept click events
 * and disable scrolling
 *
 * */

class MafLockableScrollView : ScrollView {

    //default true so that normal scrolling will take place unless explicitly set otherwise
    private var scrollingEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When scrolling is disabled this never intercepts, so every touch, drags included, goes on to
     * the child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            // Refusing ACTION_DOWN means this view receives no later events of that gesture, so it
            // never scrolls. Gestures already under way keep reaching the superclass even if
            // scrolling is disabled partway through.
            MotionEvent.ACTION_DOWN ->
                // if we can scroll pass the event to the superclass
                scrollingEnabled && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}
