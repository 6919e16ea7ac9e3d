package yy

import android.content.Context
import android.util.TypedValue
import androidx.core.content.pm.PackageInfoCompat

/**
 * Display helpers of the screens that import yy.DimensionUtils (the members the built ones call).
 */
object DimensionUtils {

    /** Density-independent pixels to pixels on the context's display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /** The installed app's version code, as text. */
    @JvmStatic
    fun getAppVersionCode(context: Context): String =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()
}
