package app.ui.sizing

import android.content.res.Resources

// Roughly 30% of the screen width that is left after subtracting the given padding.
fun scaledWidth(padding: Int): Int =
    (Resources.getSystem().displayMetrics.widthPixels - padding) / 50 * 15
