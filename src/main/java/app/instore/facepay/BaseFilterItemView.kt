package app.instore.facepay

import androidx.compose.ui.unit.Dp

/**
 * One set of the 24 size steps of the in-store screens, smallest first (the sets are in
 * SizeTokens.kt; NavigationUtils.getScreenSizeType picks one by screen size).
 */
class BaseFilterItemView(
    val size1: Dp,
    val size2: Dp,
    val size3: Dp,
    val size4: Dp,
    val size5: Dp,
    val size6: Dp,
    val size7: Dp,
    val size8: Dp,
    val size9: Dp,
    val size10: Dp,
    val size11: Dp,
    val size12: Dp,
    val size13: Dp,
    val size14: Dp,
    val size15: Dp,
    val size16: Dp,
    val size17: Dp,
    val size18: Dp,
    val size19: Dp,
    val size20: Dp,
    val size21: Dp,
    val size22: Dp,
    val size23: Dp,
    val size24: Dp
)
