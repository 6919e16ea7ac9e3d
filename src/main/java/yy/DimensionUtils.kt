package yy

import android.content.Context
import android.util.TypedValue

/**
 * Display helpers of the screens that import yy.DimensionUtils (the members the built ones call).
 */
object DimensionUtils {

    /** Density-independent pixels to pixels on the context's display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
