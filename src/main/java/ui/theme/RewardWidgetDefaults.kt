package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The reward widget's default colours (ARGB, as its colour parameters take them) and sizes; a
 * caller that passes its own colours overrides them. The colours are the app's text, brand and
 * neutral colours (color141414, color_8A1516).
 */
object RewardWidgetDefaults {
    val progressColor: Int = 0xFF8A1516.toInt()
    val textColor: Int = 0xFF141414.toInt()
    val containerColor: Int = 0xFFFFFFFF.toInt()
    val dividerColor: Int = 0xFFFFFFFF.toInt()
    val secondaryProgressColor: Int = 0xFFE6E6E6.toInt()
    val priceTextColor: Int = 0xFF141414.toInt()

    val contentPadding: Dp = 12.dp
    val cornerRadius: Dp = 12.dp
    val spacerHeight: Dp = 8.dp
    val barHeight: Dp = 16.dp
    val barCornerRadius: Dp = 8.dp
    val dividerWidth: Dp = 2.dp
    val iconWidth: Dp = 24.dp
    val statusIconWidth: Dp = 20.dp
    val statusIconHeight: Dp = 20.dp
    val textEndPadding: Dp = 8.dp

    val valueTextSize: TextUnit = 14.sp
}
