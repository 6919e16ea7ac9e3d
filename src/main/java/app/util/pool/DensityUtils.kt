package app.util.pool

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Converts density-independent pixels to pixels for the given display.
 */
object DensityUtils {

    fun dpToPx(dp: Float, displayMetrics: DisplayMetrics): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }
}
