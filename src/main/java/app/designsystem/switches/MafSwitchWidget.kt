/*
 * Wraps a Material3 Switch whose checked and enabled flags are read from caller-owned MutableState
 * objects, so outside writes to them recompose the switch. On a toggle, the new value is written
 * into checkedState first, then checkedListener is called with it.
 */
package app.designsystem.switches

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * checkedState / enabledState 에 연결된 Material3 switch. checked 일때 thumb 에 check icon 을 표시한다.
 */
@Composable
fun MafSwitchWidget(
    modifier: Modifier = Modifier,
    checkedState: MutableState<Boolean>,
    checkedListener: ((Boolean) -> Unit),
    enabledState: MutableState<Boolean>,
) {
    // The Switch does not flip itself. Without the checkedState write in onCheckedChange, the
    // thumb would stay where it was.
    val checked = checkedState.value
    val colors = getSwitchColor()
    val enabled = enabledState.value
    Switch(
        modifier = modifier,
        checked = checked, onCheckedChange = {
            checkedState.value = it
            checkedListener.invoke(it)
        },
        colors = colors,
        enabled = enabled,
        thumbContent = {
            if (checkedState.value) { // state == toggled on
                // Shown only while checked. It is tinted Primary, the same color as the checked
                // track.
                androidx.compose.material3.Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                    tint = app.color.Color2.Primary.color,
                )
            }
        }
    )
}
