package app.typography

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.color.Color2
import app.font.FontDetails

/**
 * Setters return the builder for chaining; build turns the collected values into a SpanStyle.
 */
interface SpanStyleBuilder {

    fun withFontDetail(fontDetail: FontDetails): SpanStyleBuilder
    fun withFontWeight(fontWeight: FontWeight): SpanStyleBuilder
    fun withColor(fontColor: Color2): SpanStyleBuilder

    fun build(): SpanStyle

}
