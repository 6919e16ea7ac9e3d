/*
 * Image view whose touches go first to a GestureDetector. A listener set from outside may claim
 * single and double taps; when it does not claim a double tap, the view toggles its own scale
 * around the tap point.
 */
package zoom

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that zooms in two-fold on a double tap (and back on the next); taps go to the
 * listener set with [setOnDoubleTapListener].
 */
class ZoomImageView(context: Context) : AppCompatImageView(context) {

    private var doubleTapListener: GestureDetector.OnDoubleTapListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector receive the rest of the gesture, so taps can be
        // recognised.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
            doubleTapListener?.onSingleTapConfirmed(e) ?: false

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (doubleTapListener?.onDoubleTap(e) == true) return true
            // Any scale above 1 counts as zoomed; for example, scale 2 goes back to 1, and scale 1
            // goes to 2.
            val zoomed = scaleX > 1f
            pivotX = e.x
            pivotY = e.y
            scaleX = if (zoomed) 1f else 2f
            scaleY = scaleX
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean =
            doubleTapListener?.onDoubleTapEvent(e) ?: false
    })

    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) {
        doubleTapListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event) || super.onTouchEvent(event)
}
