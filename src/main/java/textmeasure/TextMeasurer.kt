package textmeasure

import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// appends src horizontally to dest and widens dest vertically to cover src
private fun unionRect(dest: Rect, src: Rect) {
    // Chunks are laid side by side, so widths add: chunks 10 and 15 wide give right = 25.
    // Vertically the result covers both chunks.
    dest.right += src.width()
    dest.top = minOf(dest.top, src.top)
    dest.bottom = maxOf(dest.bottom, src.bottom)
}

/**
 *  measured text bound, uses getTextBounds on a String before Android Q and
 *  delegates to [TextMeasureApi] on Android Q and above
 */
private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int, outRect: Rect) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        TextMeasureApi.measureText(paint, text, start, end, outRect)
    } else {
        // The CharSequence overload of getTextBounds needs Q, so older versions measure a String
        // copy.
        paint.getTextBounds(text.toString(), start, end, outRect)
    }
}

fun measureSpanned(
    paint: TextPaint,
    source: CharSequence,
    start: Int,
    end: Int
): Rect {
    // Chunked measuring runs only when a metric-affecting span overlaps the range. Otherwise the
    // text is measured once with the base paint.
    if (source is Spanned && source.hasSpanInRange(
            MetricAffectingSpan::class.java,
            start,
            end
        )
    ) {
        // The total starts as Rect(0,0,0,0), so its left stays 0, its top never rises above 0 and
        // its bottom never falls below 0.
        val tempTotalRect = Rect()
        val tempCurrentRect = Rect()
        val tempPaint = TextPaint()
        // separate into chunks at MetricAffectingSpan transitions; each chunk is
        // measured with only the spans covering it applied, and the measurements
        // are merged together
        var currentStart = start
        while (currentStart < end) {
            val nextTransition = source.nextSpanTransition(
                currentStart,
                end,
                MetricAffectingSpan::class.java
            )
            val spans: Array<MetricAffectingSpan> = source.getSpans(
                currentStart,
                nextTransition,
                MetricAffectingSpan::class.java
            )

            // reset the reused paint to the base paint before applying this chunk's spans
            tempPaint.set(paint)

            spans.forEach {
                // spans with zero length are skipped
                if (source.getSpanStart(it) != source.getSpanEnd(it)) {
                    it.updateMeasureState(tempPaint)
                }
            }
            measureText(tempPaint, source, currentStart, nextTransition, tempCurrentRect)
            unionRect(tempTotalRect, tempCurrentRect)

            currentStart = nextTransition
        }

        // Width is the sum of the chunk widths. Per-chunk left offsets are not kept.
        return tempTotalRect
    }

    return measure(paint = paint, text = source, start = start, end = end)
}

fun measure(paint: Paint, text: CharSequence, start: Int, end: Int): Rect {
    val bounds = Rect()
    measureText(paint, text, start, end, bounds)
    return bounds
}
