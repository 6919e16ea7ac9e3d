/*
 * Holds visual constants in a companion object, so callers read them without creating an instance.
 * Colors are packed ARGB Ints from android.graphics.Color.parseColor, while sizes are Compose Dp
 * values, plus one TextUnit in sp.
 */
package ui.theme

import android.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Design tokens for visual elements in the app:
 * the colors and dimensions used by the UI.
 */
class DesignTokens {
    companion object {
        // Color values
        val burgundy = Color.parseColor("#7F2239")
        val gold = Color.parseColor("#BE9F56")
        val white = Color.parseColor("#FFFFFF")
        val lightGray = Color.parseColor("#D3D3D3")
        val black = Color.parseColor("#141414")
        /**
         * Eight hex digits are read with alpha first, so this value is fully opaque.
         */
        val transparentPink = Color.parseColor("#FFA66675")

        // Dimensions
        val mediumSpacing = 10f.dp
        val largeSpacing = 40f.dp
        val mediumIconSize = 30f.dp
        val smallSpacing = 10f.dp
        val thinStroke = 1f.dp
        val hairlineWidth = 1f.dp
        val largeIconSize = 30f.dp

        /**
         * This is a TextUnit in sp, not a time duration.
         */
        val animationDelay = 10.sp
        private val wideWidth = 98.dp
        private val noElevation = 0f.dp
        private val noPadding = 0f.dp
        private val noMargin = 0f.dp
        val smallSpacing1 = 5.dp

        val smallIconSize = 40f.dp

        private val mediumSpacing2 = 6.dp
        private val smallCornerRadius = 9.dp
        val tinySpacing = 4.dp

        private val smallThickness = 2.dp
    }
}
