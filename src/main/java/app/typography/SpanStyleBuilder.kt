/*
 * Declares a chainable builder for a Compose SpanStyle in which every setter returns the builder.
 * Short-name defaults forward to the three core setters, and a factory gives each caller its own
 * SpanStyleBuilderImpl.
 */
package app.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.color.Color2
import app.font.FontDetails

interface SpanStyleBuilder {

    fun withFontDetail(fontFamily: FontDetails): SpanStyleBuilder
    fun withFontWeight(fontWeight: FontWeight): SpanStyleBuilder
    fun withColor(fontColor: Color2): SpanStyleBuilder

    fun build(): SpanStyle

    // The short names the screens use for the same setters.
    fun font(fontDetail: FontDetails): SpanStyleBuilder = withFontDetail(fontDetail)
    fun typography(fontDetail: FontDetails): SpanStyleBuilder = withFontDetail(fontDetail)
    fun fontFamily(fontDetail: FontDetails): SpanStyleBuilder = withFontDetail(fontDetail)
    fun color(color: Color2): SpanStyleBuilder = withColor(color)
    /**
     * A plain Compose Color is wrapped in Color2 first, so both color overloads end in the same
     * withColor.
     */
    fun color(color: Color): SpanStyleBuilder = withColor(Color2(color))
    fun fontWeight(fontWeight: FontWeight): SpanStyleBuilder = withFontWeight(fontWeight)
}

/** A new builder, as the screens write it: `SpanStyleBuilder().font(...).color(...).build()`. */
fun SpanStyleBuilder(): SpanStyleBuilder = SpanStyleBuilderImpl()
