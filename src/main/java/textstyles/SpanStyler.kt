package textstyles

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Sets a whole text in bold (the store name of a pickup point), or a range of it (the date a
 * friend accepted a referral).
 */
object SpanStyler {
    /** The text [block] styles. */
    fun buildSpanned(block: () -> CharSequence): CharSequence = block()

    /** [text] with the characters from [start] to [end] in bold. */
    fun styleRange(text: CharSequence, start: Int, end: Int): Spannable {
        val spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun applyStyle(text: Spannable): Spannable {
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
