/*
 * Maps design-system text roles to FontDetails values built on whatever family
 * FontFamilies.fontFamily holds at the moment of the call. FontFamilyBuilder only creates FontSet
 * instances, all with Normal weight except the one from medium(). A FontSet then hands out role
 * fonts through its private detail(size, weight); nearly every role fixes its own weight, and only
 * toFontDetail, build, buildSmall and fontDetail use the set's weight. Nothing is cached: each
 * call builds new objects.
 */
package app.font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.typography.FontFamilies

/**
 * Hands out the design system's fonts by role, in the family selected in [FontFamilies]
 * (Montserrat, or Cairo for Arabic). Line height is the size plus 6sp.
 */
class FontFamilyBuilder {

    /**
     * Each of these entry points returns a new FontSet with Normal weight; they differ only in
     * name.
     */
    fun build(): FontSet = FontSet()
    fun fonts(): FontSet = FontSet()
    fun family(): FontSet = FontSet()
    fun defaultFamily(): FontSet = FontSet()
    fun fontFamily(): FontSet = FontSet()
    fun typography(): FontSet = FontSet()
    fun styles(): FontSet = FontSet()
    fun base(): FontSet = FontSet()
    fun create(): FontSet = FontSet()
    fun standard(): FontSet = FontSet()
    fun getDefault(): FontSet = FontSet()
    fun fontDetails(): FontSet = FontSet()
    fun textSizes(): FontSet = FontSet()
    fun withDefaults(): FontSet = FontSet()
    fun withTextAlign(): FontSet = FontSet()
    fun regular(): FontSet = FontSet(FontWeight.Normal)
    /**
     * The only entry point that changes the weight-dependent fonts: medium().build() gives 14sp
     * Medium with a 20sp line height.
     */
    fun medium(): FontSet = FontSet(FontWeight.Medium)
}

/**
 * The fonts of one family; as a [FontDetails] itself it is the body font in the set's weight.
 */
class FontSet(private val weight: FontWeight = FontWeight.Normal) : FontDetails(
    FamilyInfo(FontFamilies.fontFamily),
    SizeInfo(14.sp),
    weight,
    SpacingInfo(20.sp),
) {
    /**
     * Reads FontFamilies.fontFamily on every call, so each FontDetails keeps the family that was
     * current when it was made; size 10 gives a 16sp line, 12 gives 18sp, 20 gives 26sp.
     */
    private fun detail(size: Int, fontWeight: FontWeight): FontDetails =
        FontDetails(FamilyInfo(FontFamilies.fontFamily), SizeInfo(size.sp), fontWeight, SpacingInfo((size + 6).sp))

    /**
     * These three return the family itself rather than a FontDetails.
     */
    fun fontFamily(): FontFamily = FontFamilies.fontFamily
    fun toFontFamily(): FontFamily = FontFamilies.fontFamily
    fun getNormalTypeface(): FontFamily = FontFamilies.fontFamily
    /**
     * Uses the set's own weight at 14sp, the same values the set carries as a FontDetails.
     */
    fun toFontDetail(): FontDetails = detail(14, weight)
    /**
     * The 10sp roles, badges here and smallLabel below, get a 16sp line height.
     */
    fun badge(): FontDetails = detail(10, FontWeight.Bold)
    fun badgeText(): FontDetails = detail(10, FontWeight.Bold)
    fun body(): FontDetails = detail(14, FontWeight.Normal)
    fun bodyBold(): FontDetails = detail(14, FontWeight.Bold)
    fun bodyFont(): FontDetails = detail(14, FontWeight.Normal)
    fun bodyText(): FontDetails = detail(14, FontWeight.Normal)
    fun bold(): FontDetails = detail(14, FontWeight.Bold)
    fun button(): FontDetails = detail(14, FontWeight.Bold)
    fun buttonFont(): FontDetails = detail(14, FontWeight.Bold)
    /**
     * Button labels drop to 12sp Medium, while the other button roles stay at 14sp Bold.
     */
    fun buttonLabel(): FontDetails = detail(12, FontWeight.Medium)
    fun buttonLabelFont(): FontDetails = detail(12, FontWeight.Medium)
    fun buttonText(): FontDetails = detail(14, FontWeight.Bold)
    fun caption(): FontDetails = detail(12, FontWeight.Normal)
    fun captionBold(): FontDetails = detail(12, FontWeight.Bold)
    fun captionFont(): FontDetails = detail(12, FontWeight.Normal)
    fun captionText(): FontDetails = detail(12, FontWeight.Normal)
    fun detail(): FontDetails = detail(14, FontWeight.Normal)
    fun discountFont(): FontDetails = detail(14, FontWeight.Bold)
    fun emphasis(): FontDetails = detail(14, FontWeight.Bold)
    fun emphasized(): FontDetails = detail(14, FontWeight.Bold)
    fun environmentLabel(): FontDetails = detail(12, FontWeight.Normal)
    fun errorText(): FontDetails = detail(14, FontWeight.Normal)
    fun footerTextFont(): FontDetails = detail(12, FontWeight.Normal)
    /**
     * The heading roles are all 20sp Bold, with 26sp lines.
     */
    fun headerFont(): FontDetails = detail(20, FontWeight.Bold)
    fun heading(): FontDetails = detail(20, FontWeight.Bold)
    fun headingFont(): FontDetails = detail(20, FontWeight.Bold)
    fun headline(): FontDetails = detail(20, FontWeight.Bold)
    fun headlineFont(): FontDetails = detail(20, FontWeight.Bold)
    fun highlight(): FontDetails = detail(14, FontWeight.Bold)
    fun highlightedTextFont(): FontDetails = detail(14, FontWeight.Bold)
    fun input(): FontDetails = detail(14, FontWeight.Normal)
    fun inputText(): FontDetails = detail(14, FontWeight.Normal)
    fun label(): FontDetails = detail(12, FontWeight.Medium)
    fun labelStyle(): FontDetails = detail(12, FontWeight.Medium)
    fun labelText(): FontDetails = detail(12, FontWeight.Medium)
    /**
     * Returns only a weight, not a FontDetails.
     */
    fun labelWeight(): FontWeight = FontWeight.Medium
    /**
     * 16sp Normal, unlike the 16sp title roles, which are Bold.
     */
    fun large(): FontDetails = detail(16, FontWeight.Normal)
    fun largeLabel(): FontDetails = detail(14, FontWeight.Medium)
    fun link(): FontDetails = detail(14, FontWeight.Medium)
    fun linkFont(): FontDetails = detail(14, FontWeight.Medium)
    fun linkWeight(): FontWeight = FontWeight.Medium
    fun mainTextFont(): FontDetails = detail(14, FontWeight.Normal)
    fun medium(): FontDetails = detail(14, FontWeight.Medium)
    fun mediumFontDetail(): FontDetails = detail(14, FontWeight.Medium)
    fun noteStyle(): FontDetails = detail(12, FontWeight.Normal)
    fun optionFont(): FontDetails = detail(14, FontWeight.Normal)
    fun priceFont(): FontDetails = detail(14, FontWeight.Bold)
    fun primaryFontDetail(): FontDetails = detail(14, FontWeight.Bold)
    fun regular(): FontDetails = detail(14, FontWeight.Normal)
    fun regularFontDetail(): FontDetails = detail(14, FontWeight.Normal)
    fun scrollableTabFontDetail(): FontDetails = detail(14, FontWeight.Medium)
    fun secondaryFont(): FontDetails = detail(14, FontWeight.Normal)
    fun secondaryFontDetail(): FontDetails = detail(14, FontWeight.Normal)
    fun selectedOptionFont(): FontDetails = detail(14, FontWeight.Medium)
    /**
     * The only role in SemiBold.
     */
    fun semiBold(): FontDetails = detail(14, FontWeight.SemiBold)
    fun setRegular(): FontDetails = detail(14, FontWeight.Normal)
    fun smallLabel(): FontDetails = detail(10, FontWeight.Medium)
    fun strong(): FontDetails = detail(14, FontWeight.Bold)
    fun subheading(): FontDetails = detail(14, FontWeight.Medium)
    fun subtitleFont(): FontDetails = detail(14, FontWeight.Medium)
    fun subtitleFontDetail(): FontDetails = detail(14, FontWeight.Medium)
    fun subtitleText(): FontDetails = detail(14, FontWeight.Medium)
    fun tabFontDetail(): FontDetails = detail(14, FontWeight.Medium)
    fun textButton(): FontDetails = detail(14, FontWeight.Bold)
    /**
     * The names carry the size: body12Bold is 12sp Bold with an 18sp line, body16Bold is 16sp Bold
     * with a 22sp line.
     */
    fun body12Bold(): FontDetails = detail(12, FontWeight.Bold)
    fun body16Bold(): FontDetails = detail(16, FontWeight.Bold)
    /**
     * The title roles are 16sp Bold with a 22sp line height.
     */
    fun title(): FontDetails = detail(16, FontWeight.Bold)
    fun titleFont(): FontDetails = detail(16, FontWeight.Bold)
    fun titleFontDetail(): FontDetails = detail(16, FontWeight.Bold)
    fun titleText(): FontDetails = detail(16, FontWeight.Bold)
    fun titleWeight(): FontWeight = FontWeight.Bold
    /**
     * Both x-prefixed roles are 12sp Medium, the same values as label().
     */
    fun xMafLabel(): FontDetails = detail(12, FontWeight.Medium)
    fun xMafValue(): FontDetails = detail(12, FontWeight.Medium)
    /**
     * build and fontDetail follow the set's weight at 14sp; buildSmall does the same at 12sp with
     * an 18sp line.
     */
    fun build(): FontDetails = detail(14, weight)
    fun buildSmall(): FontDetails = detail(12, weight)
    fun fontDetail(): FontDetails = detail(14, weight)
}
