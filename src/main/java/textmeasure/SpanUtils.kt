/*
 * Span checks: nextSpanTransition returning before the limit means a span of that class exists.
 */
package textmeasure

import android.text.Spanned

fun Spanned.hasAnySpan(clazz: Class<*>): Boolean {
    return nextSpanTransition(-1, length, clazz) != length
}

fun Spanned.hasSpanInRange(clazz: Class<*>, start: Int, end: Int): Boolean {
    return nextSpanTransition(start - 1, end, clazz) != end
}
