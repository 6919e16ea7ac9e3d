package app.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl

/** The text styles of the design system's buttons; the text keeps the button's content colour. */
enum class ButtonStyle {
    Default;

    val style: TextStyle
        get() = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().buttonFont()).build()
            .copy(color = Color.Unspecified)
}
