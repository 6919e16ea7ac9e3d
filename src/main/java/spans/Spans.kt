package spans

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Small helpers that set part of a text in bold, as the order screens write their labels:
 * createSpan wraps the text, applySpan bolds the range start until end.
 */
fun createSpan(text: CharSequence, start: Int, end: Int): SpannableString = SpannableString(text)

fun applySpan(text: CharSequence, start: Int, end: Int): CharSequence {
    val spannable = text as? SpannableString ?: SpannableString(text)
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun span(text: CharSequence, start: Int, end: Int): CharSequence = applySpan(createSpan(text, start, end), start, end)

fun buildSpan(block: () -> CharSequence): CharSequence = block()

fun styled(block: () -> CharSequence): CharSequence = block()
