/*
 * A WebView that registers itself as its own touch listener, notes the time of each press and
 * measures the press length on release, then passes every event on to the WebView's normal touch
 * handling.
 */
package com.jalladex.carrefouruae.feature.sysarix

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView

class ObservableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs),
    View.OnTouchListener {
    /**
     * Time in milliseconds of the last ACTION_DOWN. It stays 0 until the first press, so a release
     * with no recorded press yields a delta as large as the current clock value.
     */
    private var lastTouchTime: Long = 0

    init {
        setOnTouchListener(this)
    }

    interface OnScrollChangedCallback

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis()
        } else if (event != null && event.action == MotionEvent.ACTION_UP) {
            val deltaTime: Long = System.currentTimeMillis() - lastTouchTime
            // The press duration is compared with the tap timeout, but the result is not used
            deltaTime.compareTo(ViewConfiguration.getTapTimeout())
        }
        // Returning the WebView's own onTouchEvent result keeps scrolling, zooming and link taps
        // working. A true result consumes the event, so the view does not run onTouchEvent a
        // second time.
        return super.onTouchEvent(event)
    }

    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback?) {
    }
}
