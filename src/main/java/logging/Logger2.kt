package logging

import android.util.Log

/**
 * Debug log of the app under one tag; takes messages or throwables.
 */
object Logger2 {
    private const val TAG = "Carrefour"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun d(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }
}
