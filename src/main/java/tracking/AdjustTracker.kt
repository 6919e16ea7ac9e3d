package tracking

import android.content.Context
import app.analytics7.AnalyticsEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/** Sends events to Adjust; one instance for the app. */
class AdjustTracker private constructor() {

    fun trackEvent(event: AdjustEvent) {
        Adjust.trackEvent(event)
    }

    /** An analytics event as an Adjust event named like it, its parameters as callback parameters. */
    fun logEvent(event: AnalyticsEvent) {
        val adjustEvent = AdjustEvent(event.name)
        event.params?.forEach { (key, value) -> adjustEvent.addCallbackParameter(key, value.toString()) }
        trackEvent(adjustEvent)
    }

    companion object {
        private val instance = AdjustTracker()

        @JvmStatic
        fun getInstance(context: Context): AdjustTracker = instance
    }
}
