package palette

import androidx.compose.ui.graphics.Color

/** Surface, divider, highlight and text colours of the option sheets. */
object Palette {
    class Swatch(val color: Color)

    val textColor = Color(0xFF252525)
    val surface = Swatch(Color.White)
    val divider = Swatch(Color(0xFFDCDCDC))
    val highlight = Swatch(Color(0xFFECF4FD))
}
