/*
 * Builds the SwitchColors that MafSwitchWidget passes to its Switch, filling every state slot from
 * two Color2 colors, with lowered alpha marking unchecked and disabled states.
 */
package app.designsystem.switches

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable

/**
 * The unchecked track is Primary at 0.38 alpha. Disabled tracks drop to 0.15 and disabled thumbs
 * to 0.38, while borders keep full Default color in all six states.
 */
@Composable
fun getSwitchColor(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = app.color.Color2.Default.color,
    checkedTrackColor = app.color.Color2.Primary.color,
    checkedBorderColor = app.color.Color2.Default.color,
    uncheckedThumbColor = app.color.Color2.Default.color,
    uncheckedTrackColor = app.color.Color2.Primary.color.copy(alpha = 0.38f),
    uncheckedBorderColor = app.color.Color2.Default.color,
    disabledCheckedThumbColor = app.color.Color2.Default.color.copy(alpha = 0.38f),
    disabledCheckedTrackColor = app.color.Color2.Primary.color.copy(alpha = 0.15f),
    disabledCheckedBorderColor = app.color.Color2.Default.color,
    disabledUncheckedThumbColor = app.color.Color2.Default.color.copy(alpha = 0.38f),
    disabledUncheckedTrackColor = app.color.Color2.Primary.color.copy(alpha = 0.15f),
    disabledUncheckedBorderColor = app.color.Color2.Default.color,
)
