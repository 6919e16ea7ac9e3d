package app.font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A text font of the design system: family, size, weight and line height.
 */
open class FontDetails(
    val familyInfo: FamilyInfo,
    val sizeInfo: SizeInfo,
    val fontWeight: FontWeight,
    val spacingInfo: SpacingInfo,
) {
    class FamilyInfo(val fontFamily: FontFamily)

    class SizeInfo(private val size: TextUnit) {
        fun getSize(): TextUnit = size
    }

    class SpacingInfo(private val lineHeight: TextUnit) {
        fun getLineHeight(): TextUnit = lineHeight
    }
}
