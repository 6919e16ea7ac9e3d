package app.typography2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.font.FontDetails
import app.theme2.AppFonts

/** The text fonts by weight, as the in-store screens ask for them: `Typography().fonts.regular`. */
object TypographyFonts {
    val regular get() = details(FontWeight.Normal, 14)
    val medium get() = details(FontWeight.Medium, 16)

    private fun details(weight: FontWeight, size: Int) = FontDetails(
        FontDetails.FamilyInfo(AppFonts.fontFamily()), FontDetails.SizeInfo(size.sp), weight,
        FontDetails.SpacingInfo((size + 6).sp)
    )
}
