/*
 * Keeps one process-wide tracking flag, false at start, which the Java-static enableTracking sets
 * true.
 */
package app.debug

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.JvmStatic

@Instrumented
object TrackingToggle {
    private var trackingEnabled: Boolean = false
    private val TAG = TrackingToggle::class.java.canonicalName

    @JvmStatic
    fun enableTracking() {
        trackingEnabled = true
    }
}
