package statusbar

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {
    /** Colours the status bar; its icons turn dark on a light colour so they stay readable. */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }
}
