package app.util.pool

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Converts density-independent pixels to whole pixels for the given display.
 */
object DensityUtils {

    fun dpToPx(dp: Float, displayMetrics: DisplayMetrics): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }
}
