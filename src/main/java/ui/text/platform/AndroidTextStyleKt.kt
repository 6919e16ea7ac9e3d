/*
 * Copies a SpanStyle's text attributes onto an Android text paint and reports which attributes
 * still need separate spans. applyTextStyle sets size first, then typeface, locale, font features,
 * geometric transform, colour, brush, shadow, decoration and draw style. It sets letter spacing
 * last, because that step reads the size and scale already set. What the paint cannot hold comes
 * back as a new SpanStyle from createSpanStyle, or null: background, baseline shift, and sp letter
 * spacing when resolveTypeface is true. applyPaintFlags separately maps a hinting style to paint
 * flags.
 */
package ui.text.platform

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import app.text.AndroidTextPaint
import app.unit.Density
import app.unit.TextUnit
import app.unit.TextUnitType
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import geometry.Size
import graphics.Color2
import locale.LocaleInfoHolder
import locale.LocaleList2
import style.BaselineShift
import style.TextGeometricTransform
import style.TextHintingStyle
import text.SpanStyle

fun AndroidTextPaint.applyTextStyle(
    spanStyle: SpanStyle,
    typefaceResolver: (FontFamily?, FontWeight?, FontStyle?, FontSynthesis?) -> Typeface?,
    contextDensity: Density,
    resolveTypeface: Boolean
): SpanStyle? {
    // Em sizes scale the paint's existing textSize, e.g. 1.5em on a 20px paint gives 30px; any
    // other unit type leaves the size unchanged.
    when (spanStyle.fontSize.type) {
        TextUnitType.Sp -> this.textSize = contextDensity.toPx(spanStyle.fontSize)
        TextUnitType.Em -> this.textSize = textSize * spanStyle.fontSize.value
    }
    // The typeface is replaced only when family, style or weight is set; a missing weight and
    // style default to Normal, and synthesis to All.
    if (spanStyle.hasFontFields()) {
        this.typeface = typefaceResolver(
            spanStyle.fontFamily,
            spanStyle.fontWeight ?: FontWeight.Normal,
            spanStyle.fontStyle ?: FontStyle.Normal,
            spanStyle.fontSynthesis ?: FontSynthesis.All,
        )
    }


    spanStyle.localeList?.let { localeList ->
        if (localeList != LocaleList2.Empty) {
            // Below API N the paint takes a single locale: the list's first entry, or the current
            // locale if the list is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleListHelper.setTextLocales(this, localeList)
            } else {
                val locale = if (localeList.isEmpty()) {
                    LocaleInfoHolder.current
                } else {
                    localeList[0]
                }
                this.textLocale = locale.toJavaLocale()
            }
        }
    }

    if (spanStyle.fontFeatureSettings != null && spanStyle.fontFeatureSettings != "") {
        this.fontFeatureSettings = spanStyle.fontFeatureSettings
    }

    // Scale multiplies and skew adds onto the paint's current values, so applying a transform
    // twice compounds it.
    spanStyle.textGeometricTransform?.let {
        if (it != TextGeometricTransform.None) {
            this.textScaleX *= it.scaleX
            this.textSkewX += it.skewX
        }
    }

    this.setColor(spanStyle.color)
    this.setBrush(spanStyle.brush, Size.Unspecified, spanStyle.alpha)
    this.setShadow(spanStyle.shadow)
    this.setTextDecoration(spanStyle.textDecoration)
    this.setDrawStyle(spanStyle.textDrawStyle)

    val baselineShift = spanStyle.baselineShift
    val letterSpacing = spanStyle.letterSpacing
    // Sp spacing is converted to the em fraction the paint expects: pixels divided by size times
    // horizontal scale, e.g. 4px over 16px at scale 1 gives 0.25. Zero spacing or a zero size
    // leaves the paint's spacing unchanged.
    if (letterSpacing.type == TextUnitType.Sp) {
        if (letterSpacing.value != 0f) {
            val fontSize = textSize * textScaleX
            if (fontSize != 0f) {
                this.letterSpacing = contextDensity.toPx(letterSpacing) / fontSize
            }
        }
    } else if (letterSpacing.type == TextUnitType.Em) {
        this.letterSpacing = letterSpacing.value
    }

    return createSpanStyle(letterSpacing, resolveTypeface, spanStyle.background, baselineShift)
}

/**
 * Maps exactly 0f to the smallest positive float and returns any other value unchanged.
 */
fun floatOrMinValue(floatValue: Float) = if (floatValue == 0f) Float.MIN_VALUE else floatValue

private fun createSpanStyle(
    letterSpacing: TextUnit,
    resolveTypeface: Boolean,
    background: Color2,
    baselineShift: BaselineShift?,
): SpanStyle? {

    val needsLetterSpan =
        resolveTypeface && letterSpacing.type == TextUnitType.Sp && letterSpacing.value != 0f

    val needsBackgroundSpan = background != Color2.Unspecified && background != Color2.Transparent

    val needsBaselineShiftSpan = baselineShift != null && baselineShift != BaselineShift.None

    val finalLetterSpacing = if (needsLetterSpan) letterSpacing else TextUnit.Unspecified
    val finalBackground = if (needsBackgroundSpan) background else Color2.Unspecified
    val finalBaselineShift = if (needsBaselineShiftSpan) baselineShift else null

    return if (needsLetterSpan || needsBackgroundSpan || needsBaselineShiftSpan) {
        SpanStyle(
            background = finalBackground,
            letterSpacing = finalLetterSpacing,
            baselineShift = finalBaselineShift
        )
    } else {
        null
    }
}

fun SpanStyle.hasFontFields(): Boolean =
    fontFamily != null || fontStyle != null || fontWeight != null


fun AndroidTextPaint.applyPaintFlags(textHintingStyle: TextHintingStyle?) {
    val style = textHintingStyle ?: TextHintingStyle.Default
    flags = if (style.linearMetrics) {
        flags or TextPaint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and TextPaint.SUBPIXEL_TEXT_FLAG.inv()
    }

    if (style.hinting == TextHintingStyle.Hinting.Full) {
        flags = flags or TextPaint.LINEAR_TEXT_FLAG
        setHinting(TextPaint.HINTING_OFF)
    } else if (style.hinting == TextHintingStyle.Hinting.Auto) {
        setHinting(TextPaint.HINTING_ON)
    } else if (style.hinting == TextHintingStyle.Hinting.None) {
        setHinting(TextPaint.HINTING_OFF)
    }
}
