/*
 * Declares a chainable builder for a full Compose TextStyle, adding decoration, alignment,
 * direction, explicit size and a getColor read-back to what the span builder offers. Many default
 * methods are alternate names: every font alias ends in withFontDetail and every color alias in
 * withColor(Color2). Each call of the TextStyleBuilder factory returns a fresh
 * TextStyleBuilderImpl, so chains on different instances share no state.
 */
package app.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import app.color.Color2
import app.font.FontDetails

interface TextStyleBuilder {

    fun withFontDetail(fontDetail: FontDetails): TextStyleBuilder
    fun withFontWeight(fontWeight: FontWeight): TextStyleBuilder
    fun withColor(color: Color2): TextStyleBuilder
    fun withTextDecoration(textDecoration: TextDecoration): TextStyleBuilder
    /**
     * Returns the color currently held, which is the implementation's default when no color setter
     * has run.
     */
    fun getColor(): Color2
    fun withTextAlign(textAlign: TextAlign): TextStyleBuilder
    fun build(): TextStyle
    fun withTextDirection(textDirection: TextDirection): TextStyleBuilder
    /**
     * Setting a size replaces the size taken from a FontDetails, and a later withFontDetail
     * replaces it again, so the last call wins.
     */
    fun withFontSize(fontSize: TextUnit): TextStyleBuilder

    // The short names the screens use for the same setters.
    fun font(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun style(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun typography(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun base(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun with(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun withTypography(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun withFont(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun fontDetail(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun from(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun textStyle(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun setFontFamily(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    fun fontFamily(fontDetail: FontDetails): TextStyleBuilder = withFontDetail(fontDetail)
    /**
     * Only the palette's base color is used here.
     */
    fun color(palette: app.theme2.AppColors.Palette): TextStyleBuilder = withColor(Color2(palette.base))
    fun color(color: Color2): TextStyleBuilder = withColor(color)
    fun color(color: Color): TextStyleBuilder = withColor(Color2(color))
    /**
     * Overloads the abstract withColor(Color2) for plain Compose colors by wrapping them in
     * Color2.
     */
    fun withColor(color: Color): TextStyleBuilder = withColor(Color2(color))
    fun setColor(color: Color2): TextStyleBuilder = withColor(color)
    fun setColor(color: Color): TextStyleBuilder = withColor(Color2(color))
    fun textAlign(textAlign: TextAlign): TextStyleBuilder = withTextAlign(textAlign)
    fun fontWeight(fontWeight: FontWeight): TextStyleBuilder = withFontWeight(fontWeight)
    fun setFontWeight(fontWeight: FontWeight): TextStyleBuilder = withFontWeight(fontWeight)
    fun fontSize(fontSize: TextUnit): TextStyleBuilder = withFontSize(fontSize)
    fun setSize(fontSize: TextUnit): TextStyleBuilder = withFontSize(fontSize)
}

/** A new builder, as the screens write it: `TextStyleBuilder().font(...).color(...).build()`. */
fun TextStyleBuilder(): TextStyleBuilder = TextStyleBuilderImpl()
