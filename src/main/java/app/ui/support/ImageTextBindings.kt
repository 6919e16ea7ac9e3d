/*
 * Provides view helpers: one loads a remote image with a placeholder through ImageLoader, the
 * other turns strike-through text on or off.
 */
@file:JvmName("ImageTextBindings")

package app.ui.support

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.cysanex.base.utils.ImageLoader

fun loadImageWithPlaceholder(
    imageView: ImageView,
    imageUrl: String?,
    @DrawableRes placeholder: Int
) {
    // A null URL skips the load entirely, so the view keeps its current image and no placeholder
    // is set.
    imageUrl?.let {
        ImageLoader.loadImgWithPlaceHolderGlide(imageView.context, imageUrl, placeholder, imageView)
    }
}

fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
    // Only the strike-through bit is changed. Every other paint flag keeps its value.
    textView.paintFlags = if (strikeThrough) {
        textView.paintFlags or STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
    }
}
