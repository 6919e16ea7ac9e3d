/*
 * Implements CustomKeyLogger by passing each key and value to the Firebase Crashlytics singleton.
 */
package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsKeyLogger : CustomKeyLogger {

    override fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
