package logging

import android.util.Log

/**
 * Debug log of the app under one tag.
 */
object Logger {
    private const val TAG = "Carrefour"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }
}
