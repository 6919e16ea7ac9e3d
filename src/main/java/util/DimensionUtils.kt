package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * View helpers of the screens that import util.DimensionUtils (only the member the built ones
 * call so far: hiding the keyboard).
 */
object DimensionUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
