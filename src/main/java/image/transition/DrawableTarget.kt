package image.transition

import android.graphics.drawable.Drawable
import target.Target

/**
 * A [Target] that also exposes its current drawable.
 */
interface DrawableTarget : Target {

    /**
     * The drawable this target currently holds.
     */
    fun getDrawable(): Drawable?
}
