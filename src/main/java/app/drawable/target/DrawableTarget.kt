/*
 * Receives image-load callbacks for start, failure and success, each with a nullable drawable.
 */
package app.drawable.target

import android.graphics.drawable.Drawable

interface DrawableTarget {
    fun onLoadStarted(placeholder: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onLoadSucceeded(drawable: Drawable?)
}
