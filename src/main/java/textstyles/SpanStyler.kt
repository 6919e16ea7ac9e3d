package textstyles

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Sets a whole text in bold (the store name of a pickup point).
 */
object SpanStyler {
    fun applyStyle(text: Spannable): Spannable {
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
