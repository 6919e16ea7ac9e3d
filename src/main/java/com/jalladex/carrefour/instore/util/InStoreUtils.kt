package com.jalladex.carrefour.instore.util

import android.view.View

/**
 * Styling of views shown inside the in-store journey.
 */
object InStoreUtils {
    /** In-store views keep the screen's default style: the view is only made visible. */
    fun applyInStoreStyle(view: View) {
        view.visibility = View.VISIBLE
    }
}
