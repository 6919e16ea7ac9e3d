/*
 * Holds every TextStyle attribute the builder can touch in mutable fields, lets the setters
 * overwrite them in any order, and assembles a TextStyle on build. Unlike the span builder, it
 * starts from a concrete color and size and also takes line height from a FontDetails. So a bare
 * TextStyleBuilder().build() still has a 12.sp size and the default Color2. Fields with no setter
 * keep their unspecified or null start values.
 */
package app.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.color.Color2
import app.font.FontDetails

class TextStyleBuilderImpl : TextStyleBuilder {

    /**
     * Kept as Color2 rather than Color so that getColor can hand it back; build unwraps it through
     * value.
     */
    private var color: Color2 = Color2.getDefault()
    private var fontSize: TextUnit = 12.sp
    private var fontWeight: FontWeight? = null
    private var fontStyle: FontStyle? = null
    private var fontSynthesis: FontSynthesis? = null
    private var fontFamily: FontFamily? = null
    private var letterSpacing: TextUnit = TextUnit.Unspecified
    private var baselineShift: BaselineShift? = null
    private var localeList: LocaleList? = null
    private var background: Color = Color.Unspecified
    private var textAlignment: TextAlign = TextAlign.Unspecified
    private var textDecoration: TextDecoration? = null
    private var textDirection: TextDirection = TextDirection.Unspecified
    /**
     * Stays unspecified until withFontDetail runs, which leaves line height to the text's
     * defaults.
     */
    private var lineHeight: TextUnit = TextUnit.Unspecified
    private var textIndent: TextIndent? = null

    /**
     * Overwrites size and weight as well as family and line height, so a withFontSize or
     * withFontWeight called before this method is lost. For example,
     * withFontSize(20.sp).font(detail) ends with the detail's size. All values are read once,
     * here.
     */
    override fun withFontDetail(fontDetail: FontDetails): TextStyleBuilder {
        this.fontFamily = fontDetail.familyInfo.fontFamily
        this.fontSize = fontDetail.sizeInfo.getSize()
        this.fontWeight = fontDetail.fontWeight
        this.lineHeight = fontDetail.spacingInfo.getLineHeight()
        return this
    }

    override fun withFontWeight(fontWeight: FontWeight): TextStyleBuilder {
        this.fontWeight = fontWeight
        return this
    }

    override fun withColor(color: Color2): TextStyleBuilder {
        this.color = color
        return this
    }

    override fun withTextDecoration(textDecoration: TextDecoration): TextStyleBuilder {
        this.textDecoration = textDecoration
        return this
    }

    override fun getColor(): Color2 {
        return color
    }

    override fun withTextAlign(textAlign: TextAlign): TextStyleBuilder {
        this.textAlignment = textAlign
        return this
    }

    /**
     * The arguments are named, so this call does not depend on the TextStyle constructor's
     * parameter order; textAlign is filled from the field textAlignment.
     */
    override fun build(): TextStyle {
        return TextStyle(
            color = color.value,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            localeList = localeList,
            background = background,
            textDecoration = textDecoration,
            textAlign = textAlignment,
            textDirection = textDirection,
            lineHeight = lineHeight,
            textIndent = textIndent
        )
    }

    override fun withTextDirection(textDirection: TextDirection): TextStyleBuilder {
        this.textDirection = textDirection
        return this
    }

    /**
     * Replaces whatever size withFontDetail set, or the 12.sp default.
     */
    override fun withFontSize(fontSize: TextUnit): TextStyleBuilder {
        this.fontSize = fontSize
        return this
    }
}
