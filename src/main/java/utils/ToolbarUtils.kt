package utils

import android.app.Activity
import com.jalladex.carrefour.instore.style.R

/**
 * Toolbar helpers of the screens that import utils.ToolbarUtils.
 */
object ToolbarUtils {
    /**
     * The navigation icon for the activity's toolbar: null when the activity is the first screen
     * of its task (nothing to go back to), else the back arrow.
     */
    @JvmStatic
    fun getNavigationIconId(activity: Activity): Int? =
        if (activity.isTaskRoot) null else R.drawable.back_blue
}
