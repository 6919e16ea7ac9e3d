/*
 * Collects span-level text attributes in mutable fields and turns them into one SpanStyle on
 * build. Only family, size, weight and color can be set; every other field keeps its unspecified
 * or null start value. That lets the SpanStyle inherit those attributes from the style it is
 * merged with.
 */
package app.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import app.color.Color2
import app.font.FontDetails

class SpanStyleBuilderImpl : SpanStyleBuilder {

    /**
     * Color.Unspecified and TextUnit.Unspecified mark a value as unset, so a span built without
     * withFontDetail or withColor takes its color and size from the surrounding text.
     */
    private var color: Color = Color.Unspecified
    private var fontSize: TextUnit = TextUnit.Unspecified
    private var fontWeight: FontWeight? = null
    private var fontStyle: FontStyle? = null
    private var fontSynthesis: FontSynthesis? = null
    private var fontFamily: FontFamily? = null
    private var fontFeatureSettings: String? = null
    private var letterSpacing: TextUnit = TextUnit.Unspecified
    private var baselineShift: BaselineShift? = null
    private var textGeometricTransform: TextGeometricTransform? = null
    private var localeList: LocaleList? = null
    private var background: Color = Color.Unspecified
    private var textDecoration: TextDecoration? = null
    private var shadow: Shadow? = null

    /**
     * Reads family, size and weight from the FontDetails once, when this method is called.
     * SpanStyle has no line height, so the spacing part is not read. Because the weight is
     * overwritten here, call withFontWeight after this method if its weight should win.
     */
    override fun withFontDetail(fontFamily: FontDetails): SpanStyleBuilder {
        this.fontFamily = fontFamily.familyInfo.fontFamily
        this.fontSize = fontFamily.sizeInfo.getSize()
        this.fontWeight = fontFamily.fontWeight
        return this
    }

    override fun withFontWeight(fontWeight: FontWeight): SpanStyleBuilder {
        this.fontWeight = fontWeight
        return this
    }

    override fun withColor(fontColor: Color2): SpanStyleBuilder {
        this.color = fontColor.value
        return this
    }

    override fun build(): SpanStyle {
        // The arguments up to textDecoration are positional, so their order must follow the
        // SpanStyle constructor's parameters; only shadow is passed by name.
        return SpanStyle(
            color,fontSize,fontWeight,fontStyle,fontSynthesis,fontFamily,fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow = this.shadow
        )
    }

}
