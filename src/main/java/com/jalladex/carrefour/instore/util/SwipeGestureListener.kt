/*
 * Turns horizontal flings into left or right swipe callbacks on an OnSwipeListener.
 */
package com.jalladex.carrefour.instore.util

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

open class SwipeGestureListener(private val onSwipeListener: OnSwipeListener) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // diffX is the start minus the end, so a positive value means a leftward move; a null
        // start event counts as x = 0. For example, a start at 500 and an end at 300 give 200, a
        // left swipe, while a 1200 px move triggers no callback.
        val diffX = (e1?.x ?: 0f) - e2.x
        val absX = abs(diffX)
        if (absX >= 100 && absX <= 1000) { // Check the horizontal swipe distance (>= 100 and <= 1000 pixels)
            if (diffX > 0) {
                onSwipeListener.onSwipeLeft() // Swipe left
            } else {
                onSwipeListener.onSwipeRight() // Swipe right
            }
        }
        // Every fling is consumed, even when no callback fires.
        return true
    }

    companion object

    interface OnSwipeListener {
        fun onSwipeRight()
        fun onSwipeLeft()
    }
}
