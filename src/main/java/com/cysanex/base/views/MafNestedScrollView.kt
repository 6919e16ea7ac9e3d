package com.cysanex.base.views

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Custom [NestedScrollView] class
 * has a scroll state listener to forward the state of the scroll
 */
class MafNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {
    interface ScrollStateListener {
        fun onScrollStateChanged(scrollState: Int)
    }

    /**
     * the listener created to listen to the scrollState
     */
    private var scrollStateListener: ScrollStateListener? = null

    /**
     * notify that the scroll state changed
     * @param state int
     */
    private fun notifyScrollState(state: Int) {
        // The cached scrollState changes only while a listener is set; without one it stays 0.
        scrollStateListener?.let {
            it.onScrollStateChanged(state)
            scrollState = state
        }
    }

    /** this var cache the scroll state: 1 while a nested scroll runs, 0 when it stopped */
    var scrollState = 0
        private set

    /**
     * Set the scroll state listener
     * @param scrollListener ScrollStateListener
     */
    fun setScrollStateListener(scrollListener: ScrollStateListener) {
        scrollStateListener = scrollListener
    }

    override fun startNestedScroll(axes: Int): Boolean {
        // A start is reported before super runs, and a stop is reported only after super has
        // finished.
        notifyScrollState(1)
        return super.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll()
        notifyScrollState(0)
    }

    /**
     * Every start and stop overload notifies, and repeats are not filtered, so the listener can
     * receive the same state several times in a row.
     */
    @TargetApi(21)
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        notifyScrollState(1)
        return super.onStartNestedScroll(child, target, axes, type)
    }

    @TargetApi(21)
    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        notifyScrollState(0)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        notifyScrollState(1)
        return super.onStartNestedScroll(child, target, axes)
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        notifyScrollState(0)
    }

}
