package common

import android.content.Context
import app.analytics.tracker.AnalyticsTracker
import com.cysanex.base.utils.BaseSharedPreferences

/** The screen-open report under the name the home screen calls it by. */
object ScreenTracker {
    fun logScreenOpen(context: Context, screenName: String?, sharedPreferences: BaseSharedPreferences) =
        AnalyticsTracker.trackScreenWithPreferences(context, screenName, sharedPreferences)
}
