package com.cysanex.base.utils

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Base of the image loaders: shared drawable helpers.
 */
open class BaseImageLoader {

    /**
     * Scales the drawable's bounds to the given height, keeping its aspect ratio; null when the
     * drawable has no intrinsic size.
     */
    fun resizeDrawable(context: Context?, drawable: Drawable, height: Int): Drawable? {
        if (drawable.intrinsicHeight <= 0 || drawable.intrinsicWidth <= 0) return null
        val width = drawable.intrinsicWidth * height / drawable.intrinsicHeight
        return drawable.mutate().apply { setBounds(0, 0, width, height) }
    }
}
