package app.designsystem.switches

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable

/**
 * Thumb and border stay Default in every state. Only the track changes: Primary at full alpha when
 * checked, 0.38 unchecked, 0.15 disabled. Disabled thumbs drop to 0.38 alpha. This must run inside
 * composition.
 */
@Composable
fun getSwitchColor(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = app.util.Color.Default.color,
    checkedTrackColor = app.util.Color.Primary.color,
    checkedBorderColor = app.util.Color.Default.color,
    uncheckedThumbColor = app.util.Color.Default.color,
    uncheckedTrackColor = app.util.Color.Primary.color.copy(alpha = 0.38f),
    uncheckedBorderColor = app.util.Color.Default.color,
    disabledCheckedThumbColor = app.util.Color.Default.color.copy(alpha = 0.38f),
    disabledCheckedTrackColor = app.util.Color.Primary.color.copy(alpha = 0.15f),
    disabledCheckedBorderColor = app.util.Color.Default.color,
    disabledUncheckedThumbColor = app.util.Color.Default.color.copy(alpha = 0.38f),
    disabledUncheckedTrackColor = app.util.Color.Primary.color.copy(alpha = 0.15f),
    disabledUncheckedBorderColor = app.util.Color.Default.color,
)
