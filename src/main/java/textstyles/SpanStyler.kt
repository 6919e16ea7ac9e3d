package textstyles

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.base.AppComponentHolder
import spans.applySpan

/**
 * Sets a whole text in bold (the store name of a pickup point), or a range of it (the date a
 * friend accepted a referral); the bold ranges are spans.applySpan's. The other names are the
 * same helpers as their callers name them.
 */
object SpanStyler {
    /** The text [block] styles. */
    fun buildSpanned(block: () -> CharSequence): CharSequence = block()

    fun build(block: () -> CharSequence): CharSequence = block()

    /** Runs [block], the styling of a text that is shown plain anyway. */
    fun safeRun(block: () -> CharSequence) {
        block()
    }

    /** [text] with the characters from [start] to [end] in bold. */
    fun styleRange(text: CharSequence, start: Int, end: Int): Spannable =
        applySpan(SpannableString(text), start, end) as Spannable

    fun applyStyle(text: Spannable): Spannable {
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** [text] in bold. */
    fun bold(text: CharSequence): CharSequence = styleRange(text, 0, text.length)

    /** [text] in the regular style. */
    fun regular(text: CharSequence): CharSequence = text

    /** [text] with the characters from [start] to [end] in the regular style. */
    fun range(text: CharSequence, start: Int, end: Int): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun boldSpan(text: CharSequence, start: Int, end: Int): CharSequence = styleRange(text, start, end)

    fun applySpan(text: CharSequence, start: Int, end: Int): CharSequence = spans.applySpan(text, start, end)

    /** Sets the range of [text], when it takes spans (a TextView's spannable text), in bold. */
    fun applyBoldSpan(text: CharSequence, start: Int, end: Int) {
        (text as? Spannable)?.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun createSpan(text: CharSequence, start: Int, end: Int): SpannableString = spans.createSpan(text, start, end)

    fun applyBold(text: SpannableString, start: Int, end: Int): SpannableString =
        applySpan(text, start, end) as SpannableString

    /** [text] with the range in the colour [colorRes]. */
    fun applyColor(text: SpannableString, start: Int, end: Int, colorRes: Int): SpannableString {
        val color = ContextCompat.getColor(AppComponentHolder.getAppContext(), colorRes)
        text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** [text] with the range in bold. */
    fun emphasizeRange(text: CharSequence, start: Int, end: Int): CharSequence = applySpan(text, start, end)

    /** [text] with the range in the app's accent colour. */
    fun highlightRange(text: CharSequence, start: Int, end: Int): CharSequence {
        val spannable = text as? SpannableString ?: SpannableString(text)
        val color = ContextCompat.getColor(AppComponentHolder.getAppContext(), com.jalladex.carrefouruae.R.color.colorPrimary)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
