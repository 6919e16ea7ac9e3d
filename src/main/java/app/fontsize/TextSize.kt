package app.fontsize

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text sizes of the section headers: the title and its action link.
 */
object TextSize {
    fun title(): TextUnit = 16.sp
    fun action(): TextUnit = 14.sp
}
