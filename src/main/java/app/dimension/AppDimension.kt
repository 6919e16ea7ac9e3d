package app.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and sizes of the store map block (info banner, map, details card).
 */
object AppDimension {
    val MarginMedium: Dp = 16.dp
    val BannerVerticalPadding: Dp = 12.dp
    val TextEndPadding: Dp = 16.dp
    val CornerRadius: Dp = 8.dp
    val MapCornerRadius: Dp = 12.dp
    val MapHeight: Dp = 200.dp
}
