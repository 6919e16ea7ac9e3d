package uiutils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

/**
 * Toolbar styling of the screens that follow the new express (Now) journey (the feature flag the
 * callers pass): a bold dark title and dark icons; with the flag off the views keep their own style.
 */
object BindingAdapters {
    private const val NEW_JOURNEY_TOOLBAR_COLOR = 0xFF252525.toInt()

    @JvmStatic
    fun applyTitleStyle(view: TextView, newJourney: Boolean) {
        if (newJourney) {
            view.setTextColor(NEW_JOURNEY_TOOLBAR_COLOR)
            view.setTypeface(view.typeface, Typeface.BOLD)
        }
    }

    @JvmStatic
    fun applyIconStyle(view: ImageView, newJourney: Boolean) {
        if (newJourney) {
            view.imageTintList = ColorStateList.valueOf(NEW_JOURNEY_TOOLBAR_COLOR)
        }
    }
}
