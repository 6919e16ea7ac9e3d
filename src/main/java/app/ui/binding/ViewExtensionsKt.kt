/*
 * Collects Kotlin extension functions for text, color, tint, font style and visibility, plus a
 * format pattern built from the configured number of decimal places. Color helpers either log and
 * return a caller's default on a parse failure or defer to the resource fallback in UiHelpers. The
 * font helpers apply text appearance styles, and the last functions are null-tolerant wrappers
 * over the hide and show extensions.
 */
package app.ui.binding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.cysanex.base.R
import com.cysanex.base.utils.SupportConfig
import app.logging.logException
import java.util.Locale

/**
 * An empty string makes substring throw, and the catch then returns the lowercased string, which
 * is also empty.
 */
fun String.capitalize() = try {
    substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
} catch (e: Exception) {
    lowercase(Locale.ROOT)
}

fun getDecimalFormat(): String {
    // If the configuration returns 2, the pattern is "%.2f".
    return "%." + SupportConfig.getCurrencyAfterDecimal() + "f"
}


fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Only VISIBLE counts as visible; INVISIBLE and GONE both give false.
 */
val View.isVisible: Boolean
    get() {
        return visibility == View.VISIBLE
    }

fun TextView.setFontBold() {
    // The single-argument setTextAppearance is only available from API 23, so older devices take
    // the deprecated context overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(R.style.fontOnlyBold)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, R.style.fontOnlyBold)
    }
}

fun Button.setFontSemiBold() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(R.style.fontSemiBold600)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, R.style.fontSemiBold600)
    }
}

fun TextView.setFontRegular() {
    TextViewCompat.setTextAppearance(
        this,
        R.style.fontOnlyRegular
    )
}

fun TextView.setMontserratFontRegular() {
    TextViewCompat.setTextAppearance(
        this,
        R.style.montserratFontOnlyRegular
    )
}

/**
 * Any parse exception, including one from a malformed string, is logged and the caller's default
 * is returned.
 */
fun String?.parseColorOr(default: Int): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        e.logException()
        default
    }
}

fun View.setBackgroundTintRes(colorRes: Int) {
    backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

/**
 * A null, empty or invalid string tints with the default background color resource.
 */
fun View.setBackgroundTint(colorString: String?) {
    backgroundTintList =
        ColorStateList.valueOf(
            UiHelpers.parseColorOrDefault(
                colorString
            )
        )
}

fun ImageView.setImageTintRes(colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun ImageView.setImageTint(colorString: String?) {
    imageTintList =
        ColorStateList.valueOf(
            UiHelpers.parseColorOrDefault(
                colorString
            )
        )
}

fun ImageView.setImageDrawableRes(context: Context, @DrawableRes drawableRes: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
}


fun View.setVisibleOrGone(visible: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        else -> View.GONE
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/** The same as View.hide / View.show, for callers that pass the view. */
@JvmName("hideView")
fun hide(view: View?) {
    // A null view is ignored.
    view?.hide()
}

@JvmName("showView")
fun show(view: View?) {
    view?.show()
}
