package app.deeplink

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * An [RecyclerView.OnItemTouchListener] and [RecyclerView.OnScrollListener] that stops
 * scrolling when a touch is detected in the opposite general direction of
 * scrolling.
 */
internal class RecyclerSwipeStopListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Copy of the last state passed to onScrollStateChanged. It is read while touches are tracked.
     */
    private var mScrollState = 0
    private var mPointerId = -1
    private var mDownX = 0
    private var mDownY = 0
    private var mDeltaX = 0
    private var mDeltaY = 0
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { /* purposely not implemented */
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { /* purposely not implemented */
    }

    /*
	 * Records where the touch started and, while not dragging, how far it has
	 * moved since. Touch events are never intercepted.
	 */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                // The most recent pointer to go down becomes the one tracked for deltas.
                mPointerId = e.getPointerId(actionIndex)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                mDownX = (e.getX(actionIndex) + 0.5f).toInt()
                mDownY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_DOWN -> {
                mPointerId = e.getPointerId(0)
                mDownX = (e.x + 0.5f).toInt()
                mDownY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(mPointerId)
                // Deltas stop updating once dragging starts, so the drag-start check sees the
                // motion that led into the drag. A negative index means the tracked pointer is no
                // longer present.
                if (index >= 0 && mScrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    mDeltaX = x - mDownX
                    mDeltaY = y - mDownY
                }
            }
        }
        // Always false, so the RecyclerView keeps handling every touch.
        return false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        // Only react when a drag starts from rest.
        val oldState = mScrollState
        mScrollState = newState
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            /*
			 * Get the layout manager and determine if we are scrolling on the horizontal
			 * or vertical axis.
			 */
            val manager = recyclerView.layoutManager
            if (manager != null) {
                val horizontal = manager.canScrollHorizontally()
                val vertical = manager.canScrollVertically()

                // Only act when exactly one axis can scroll.
                if (horizontal == vertical) {
                    return
                }

                /*
				 * Stop any scrolling if the motion delta is greater across the
				 * scroll axis than along it.
				 */
                if (horizontal && Math.abs(mDeltaY) > Math.abs(mDeltaX)
                    || vertical && Math.abs(mDeltaX) > Math.abs(mDeltaY)
                ) {
                    recyclerView.stopScroll()
                }
            }
        }
    }

}
