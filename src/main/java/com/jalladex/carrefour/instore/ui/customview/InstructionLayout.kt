/*
 * Frame layout wrapping a ViewPager2 of instruction pages, where left and right swipe callbacks
 * from SwipeGestureListener are turned into next or previous navigation, mirrored in right-to-left
 * layouts. Direct dragging of the pager is switched off at construction. Callers reach the pager
 * through getViewPager2 or the forwarding setters for orientation, offscreen limit and input.
 */
package com.jalladex.carrefour.instore.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager2.widget.ViewPager2
import app.instore.databinding.InstructionPagerBase
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.SwipeGestureListener

class InstructionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SwipeGestureListener.OnSwipeListener {
    private val gestureDetector: GestureDetectorCompat
    private val binding: InstructionPagerBase
    private val pageChangeCallback = PageChangeCallback()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = InstructionPagerBase.inflate(inflater, this, true)
        gestureDetector = GestureDetectorCompat(context, SwipeGestureListener(this))
        // Dragging the pager is off from the start; setUserInputEnabled(true) turns it back on.
        setUserInputEnabled(false)
    }

    override fun onSwipeRight() {
        // A right swipe asks for the previous page; in RTL, navigate swaps this to the next index.
        navigate(isNext = false, isGesture = true)
    }

    override fun onSwipeLeft() {
        navigate(isNext = true, isGesture = true)
    }

    // The page callback is never assigned, so every use of it fails.
    private fun navigate(isNext: Boolean, isGesture: Boolean) {
        // Direction table: a next request from a gesture in RTL picks the previous index, and any
        // other next request picks the next index; previous requests mirror this. Non-gesture
        // calls ignore RTL.
        if (isNext) {
            if (isGesture && InStoreHelper.isRtl()) {
                getPreviousIndex()
            } else {
                getNextIndex()
            }
        } else {
            if (isGesture && InStoreHelper.isRtl()) {
                getNextIndex()
            } else {
                getPreviousIndex()
            }
        }
        throw UninitializedPropertyAccessException("lateinit property mCallback has not been initialized")
    }

    private fun getPreviousIndex(): Int {
        throw UninitializedPropertyAccessException("lateinit property mCallback has not been initialized")
    }

    fun getCurrentItem(): Int {
        // Reads the pager's current page directly, without going through the page callback.
        return binding.instructionViewPager.currentItem
    }

    fun getNextIndex(): Int {
        throw UninitializedPropertyAccessException("lateinit property mCallback has not been initialized")
    }

    fun getViewPager2(): ViewPager2 {
        return binding.instructionViewPager
    }

    fun setOffscreenPageLimit(limit: Int) {
        // Values below 1, including ViewPager2's default constant, are ignored and leave the
        // current limit unchanged.
        if (limit < 1) {
            return
        }
        binding.instructionViewPager.offscreenPageLimit = limit
    }

    fun setOrientation(orientation: Int) {
        // Expects ViewPager2.ORIENTATION_HORIZONTAL or ORIENTATION_VERTICAL.
        binding.instructionViewPager.orientation = orientation
    }

    fun setUserInputEnabled(enabled: Boolean) {
        binding.instructionViewPager.isUserInputEnabled = enabled
    }

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(pos: Int) {
            super.onPageSelected(pos)
            throw UninitializedPropertyAccessException("lateinit property mCallback has not been initialized")
        }
    }
}
