package spans

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.jalladex.carrefouruae.app.CarrefourApplication

/**
 * Styles ranges of one text in a chain: text.highlight(a, b).bold(a, b). A range outside the
 * text (a missing substring gives index -1) is skipped.
 */
class SpannableChain(val text: SpannableString) {

    /** The neutral text colour (#141414). */
    fun accent(start: Int, end: Int): SpannableChain = color(start, end, Color.parseColor("#141414"))

    /** Regular weight, against a bold surrounding style. */
    fun emphasize(start: Int, end: Int): SpannableChain = span(start, end, StyleSpan(Typeface.NORMAL))

    /** The offer red (#EE2527). */
    fun highlight(start: Int, end: Int): SpannableChain = color(start, end, Color.parseColor("#EE2527"))

    fun bold(start: Int, end: Int): SpannableChain = span(start, end, StyleSpan(Typeface.BOLD))

    /** The colour of the resource [colorRes]. */
    fun colorize(start: Int, end: Int, colorRes: Int): SpannableChain =
        color(start, end, ContextCompat.getColor(CarrefourApplication.getAppContext(), colorRes))

    private fun color(start: Int, end: Int, color: Int): SpannableChain = span(start, end, ForegroundColorSpan(color))

    private fun span(start: Int, end: Int, what: Any): SpannableChain {
        if (start >= 0 && end <= text.length && start < end) {
            text.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}

fun String.accent(start: Int, end: Int): SpannableChain = SpannableChain(SpannableString(this)).accent(start, end)

fun String.emphasize(start: Int, end: Int): SpannableChain = SpannableChain(SpannableString(this)).emphasize(start, end)

fun String.highlight(start: Int, end: Int): SpannableChain = SpannableChain(SpannableString(this)).highlight(start, end)

fun String.bold(start: Int, end: Int): SpannableChain = SpannableChain(SpannableString(this)).bold(start, end)

fun String.colorize(start: Int, end: Int, colorRes: Int): SpannableChain =
    SpannableChain(SpannableString(this)).colorize(start, end, colorRes)

/** The styled text the block builds. */
fun buildSpannable(block: () -> SpannableChain): CharSequence = block().text
