package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import app.color.Color2
import app.font.FontDetails

/**
 * Setters return the builder for chaining; build produces a TextStyle from the values set so far.
 */
interface TextStyleBuilder {

    fun withFontDetail(fontDetail: FontDetails): TextStyleBuilder
    fun withFontWeight(fontWeight: FontWeight): TextStyleBuilder
    fun withColor(fontColor: Color2): TextStyleBuilder
    fun withTextDecoration(textDecoration: TextDecoration): TextStyleBuilder
    /**
     * Returns the Color2 as stored, before build converts it.
     */
    fun getColor(): Color2
    fun withTextAlign(textAlign: TextAlign): TextStyleBuilder
    fun build(): TextStyle
    fun withTextDirection(textDirection: TextDirection): TextStyleBuilder
}
