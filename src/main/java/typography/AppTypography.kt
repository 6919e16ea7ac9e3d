/*
 * Builds the design system's type scale in two forms: FontDetails values made by the companion's
 * private font helper, and Compose TextStyle getters read straight from Typography. Styles holds
 * most named roles, many of them aliases of one another, while Body and Fonts are smaller sets of
 * the same 12sp, 14sp and 16sp fonts.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.font.FontDetails
import app.typography.FontFamilies
import app.typography2.Typography

/**
 * The design system's type scale: fonts by role as [FontDetails] (family of [FontFamilies], size,
 * weight, line height = size + 6sp), and the Compose text styles of [Typography] by their names.
 */
class AppTypography {

    /**
     * One Styles per AppTypography: styles(), textStyles and get() all return this same object, so
     * its property fonts are built only once.
     */
    val styles: Styles = Styles()
    fun styles(): Styles = styles

    /**
     * Built once with this AppTypography, but its font() still makes a fresh 14sp regular
     * FontDetails on each call.
     */
    val body: Body = Body()
    fun body(): Body = body

    val textStyles: Styles get() = styles

    /**
     * Unlike styles, each call makes a new Fonts and so builds its three property fonts again.
     */
    fun fonts(): Fonts = Fonts()

    fun get(): Styles = styles

    class Styles {
        /**
         * Properties are built once per Styles. Functions that call font() build a new FontDetails
         * on every call, while those returning a property hand back the stored one. Example: body
         * is 14sp, normal, with spacing 14 + 6 = 20sp.
         */
        val body: FontDetails = font(14, FontWeight.Normal)
        fun body(): FontDetails = body
        val bodyBold: FontDetails = font(14, FontWeight.Bold)
        val bodyEmphasis: FontDetails = font(14, FontWeight.SemiBold)
        val bodyMedium: FontDetails = font(14, FontWeight.Medium)
        /**
         * Alias: bodyRegular, regular and bodyText all return the very object held in body.
         */
        val bodyRegular: FontDetails = body
        fun bodyText(): FontDetails = body
        fun buttonText(): FontDetails = font(14, FontWeight.Bold)
        val caption: FontDetails = font(12, FontWeight.Normal)
        fun caption(): FontDetails = caption
        val captionBold: FontDetails = font(12, FontWeight.Bold)
        val description: FontDetails = font(12, FontWeight.Normal)
        val display: FontDetails = font(24, FontWeight.Bold)
        fun emphasis(): FontDetails = font(14, FontWeight.SemiBold)
        val error: FontDetails = font(12, FontWeight.Normal)
        val header: FontDetails = font(18, FontWeight.Bold)
        val heading: FontDetails = font(18, FontWeight.Bold)
        val headline: FontDetails = font(20, FontWeight.Bold)
        val headlineBold: FontDetails = font(16, FontWeight.Bold)
        val input: FontDetails = font(14, FontWeight.Normal)
        fun inputText(): FontDetails = input
        fun itemSubtitle(): FontDetails = font(12, FontWeight.Normal)
        fun itemTitle(): FontDetails = font(14, FontWeight.SemiBold)
        val label: FontDetails = font(12, FontWeight.Medium)
        fun label(): FontDetails = label
        fun labelText(): FontDetails = label
        fun primary(): FontDetails = font(14, FontWeight.Bold)
        val rowDescription: FontDetails = font(12, FontWeight.Normal)
        val rowTitle: FontDetails = font(14, FontWeight.SemiBold)
        fun screenTitle(): FontDetails = font(18, FontWeight.Bold)
        fun secondary(): FontDetails = font(14, FontWeight.Normal)
        val subtitle: FontDetails = font(14, FontWeight.Medium)
        fun subtitleText(): FontDetails = subtitle
        val title: FontDetails = font(16, FontWeight.Bold)
        fun titleText(): FontDetails = title
        fun title(): FontDetails = title
        fun heading(): FontDetails = heading
        fun headline(): FontDetails = headline
        fun bodyMedium(): FontDetails = bodyMedium
        /**
         * Reads the buttonText property declared further down; a function reads it at call time,
         * after the instance is built, so its place in the class does not matter.
         */
        fun button(): FontDetails = buttonText
        val regular: FontDetails = body
        val semiBold: FontDetails = font(14, FontWeight.SemiBold)
        val bold: FontDetails = bodyBold
        val bodyText: FontDetails = body
        val buttonText: FontDetails = font(14, FontWeight.Bold)
        val titleText: FontDetails = title
        val labelText: FontDetails = label
        /**
         * The smallest size here: 10sp with 16sp spacing.
         */
        val smallText: FontDetails = font(10, FontWeight.Normal)
        val statusText: FontDetails = font(12, FontWeight.Medium)
        val productNameText: FontDetails = font(14, FontWeight.Normal)
        val titleStyle: FontDetails = font(20, FontWeight.Bold)
        val separatorStyle: FontDetails = caption
        val labelStyle: FontDetails = label
        val linkStyle: FontDetails = font(14, FontWeight.SemiBold)
    }

    class Body {
        val medium: TextUnit = 14.sp
        fun font(): FontDetails = font(14, FontWeight.Normal)
    }

    class Fonts {
        val bold: FontDetails = font(14, FontWeight.Bold)
        val semiBold: FontDetails = font(14, FontWeight.SemiBold)
        val regular: FontDetails = font(14, FontWeight.Normal)
        fun buttonFont(): FontDetails = bold
        fun button(): FontDetails = bold
        fun title(): FontDetails = font(16, FontWeight.Bold)
        fun body(): FontDetails = regular
        fun caption(): FontDetails = font(12, FontWeight.Normal)
        fun link(): FontDetails = semiBold
    }

    /**
     * These getters read Typography on every access, so they follow what it holds at that moment
     * instead of keeping a copy.
     */
    companion object {
        val bodyText: TextStyle get() = Typography.bodyRegular
        val bodyRegular: TextStyle get() = Typography.bodyRegular
        val codeBlock: TextStyle get() = app.typography2.codeBlock
        val headlineMedium: TextStyle get() = Typography.headlineMedium

        fun getTitleStyle(): TextStyle = Typography.titleLarge
        fun getDialogBody(): TextStyle = Typography.dialogBody

        /**
         * Private to the companion, yet Styles, Body and Fonts can call it because they are nested
         * in AppTypography. Example: font(18, Bold) gives an 18sp size, bold weight and 24sp
         * spacing.
         */
        private fun font(size: Int, weight: FontWeight): FontDetails =
            FontDetails(
                FontDetails.FamilyInfo(FontFamilies.fontFamily),
                FontDetails.SizeInfo(size.sp),
                weight,
                FontDetails.SpacingInfo((size + 6).sp),
            )
    }
}
