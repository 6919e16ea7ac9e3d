/*
 * Applies a fixed Typeface to text both when it is measured and when it is drawn, so measured
 * widths match what is painted. Both overrides share one helper that fakes any bold or italic the
 * paint's current style asks for but the new typeface lacks.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.uihalper

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    type: Typeface
) : TypefaceSpan(family) {

    private val typeface: Typeface = type

    override fun updateDrawState(textPaint: TextPaint) {
        applyCustomTypeFace(textPaint, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            // A paint with no typeface counts as NORMAL, so nothing is faked. E.g. an old
            // BOLD_ITALIC (3) with a BOLD (1) typeface gives fake = 3 and inv(1) = 2, so only
            // italic is skewed.
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // Styles the current paint has but the new typeface lacks are faked
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }

}
