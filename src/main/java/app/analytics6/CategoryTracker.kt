package app.analytics6

import android.content.Context

/**
 * Analytics tracker for category events
 */
interface CategoryTracker {
    /**
     * Every argument is nullable, so implementations must accept a null context and null ids.
     */
    fun trackCategory(context: Context?, categoryId: String?, categoryName: String?)
}
