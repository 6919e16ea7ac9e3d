package yy

import android.content.Context
import android.util.TypedValue
import android.widget.Toast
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

    /** A short toast with [message]; nothing without a context. */
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        context ?: return
        Toast.makeText(context, message.orEmpty(), Toast.LENGTH_SHORT).show()
    }
}
