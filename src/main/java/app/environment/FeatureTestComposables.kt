package app.environment

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Builds a single feature toggle row with a label and a switch.
 *
 * Label and switch share the same row; the label takes the remaining width.
 */
@Composable
private fun FeatureRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(vertical = 10.dp),
        verticalAlignment = Alignment.i(),
    ) {
        // weight(1f) gives the label all width left after the spacer and switch, keeping the
        // switch at the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = Color.a()
        )
        // A fixed 20 dp gap keeps a long label off the switch.
        Spacer(modifier = Modifier.width(20.dp))
        // The switch holds no state, so the caller must pass the new value back as checked or it
        // will not move.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedTrackColor = Color.d(),
                uncheckedTrackColor = Color.f()
            )
        )
    }
}
