/*
 * Fixed Compose Dp values, all on the companion object so they are read without an instance. Many
 * names share a value (8.dp alone serves for spacings, radii and paddings), and each name is
 * independent. Changing one therefore leaves the others with the same number unchanged. A few
 * entries are functions rather than properties, so they are read with a call, as in
 * AppDimens.compactSpacing().
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacings and sizes of the design system, read through the class as AppDimens.NAME.
 */
class AppDimens {
    companion object {
        /**
         * A function, called as getIconDimension(); it holds the same 24.dp as the iconSize
         * property but is not tied to it.
         */
        fun getIconDimension(): Dp = 24.dp
        val cardCornerRadius: Dp = 8.dp
        val cardMaxHeight: Dp = 200.dp
        val cardMinHeight: Dp = 80.dp
        val cardPadding: Dp = 16.dp
        val cardSpacing: Dp = 8.dp
        fun compactSpacing(): Dp = 8.dp
        fun innerPadding(): Dp = 4.dp
        fun iconBottomPadding(): Dp = 8.dp
        val contentPadding: Dp = 16.dp
        /**
         * The only function here that returns another entry instead of a literal, so
         * contentPadding() always equals the contentPadding property (16.dp).
         */
        fun contentPadding(): Dp = contentPadding
        val contentSpacing: Dp = 8.dp
        val cornerRadius: Dp = 8.dp
        /**
         * At 1.dp this is the smallest value in the set.
         */
        val ctaBorderWidth: Dp = 1.dp
        val ctaCornerRadius: Dp = 8.dp
        val defaultPadding: Dp = 16.dp
        val dividerSpacing: Dp = 8.dp
        /**
         * dp16, dp4 and dp8 are named after their values, so changing one makes the name disagree
         * with its value.
         */
        val dp16: Dp = 16.dp
        val dp4: Dp = 4.dp
        val dp8: Dp = 8.dp
        val elementSpacing: Dp = 8.dp
        val elevation: Dp = 4.dp
        fun groupSpacing(): Dp = 8.dp
        val horizontalPadding: Dp = 16.dp
        val horizontalTextPadding: Dp = 16.dp
        val iconSize: Dp = 24.dp
        val imageCornerRadius: Dp = 8.dp
        val imageSize: Dp = 64.dp
        val itemSize: Dp = 48.dp
        val itemSpacing: Dp = 8.dp
        val overlayHeight: Dp = 120.dp
        val paddingLarge: Dp = 24.dp
        val paddingMedium: Dp = 16.dp
        val paddingSmall: Dp = 8.dp
        val paddingXLarge: Dp = 32.dp
        val rowVerticalPadding: Dp = 16.dp
        val sectionSpacing: Dp = 8.dp
        val shimmerLineHeight: Dp = 12.dp
        val smallSpacing: Dp = 8.dp
        val spaceLarge: Dp = 24.dp
        val spaceMedium: Dp = 16.dp
        val spaceSmall: Dp = 8.dp
        val textPadding: Dp = 16.dp
        val textSpacing: Dp = 8.dp
        val textStartPadding: Dp = 16.dp
        val titleBottomPadding: Dp = 16.dp
        val verticalSpacing: Dp = 8.dp
        val buttonVerticalPadding: Dp = 12.dp
        val expressImageSize: Dp = 16.dp
        val productImageSize: Dp = 64.dp
        val radiusSmall: Dp = 4.dp
        val spacingLarge: Dp = 24.dp
        val spacingMedium: Dp = 16.dp
        val spacingSmall: Dp = 8.dp
        val spacingTiny: Dp = 4.dp
        val spacingXSmall: Dp = 2.dp
    }
}
